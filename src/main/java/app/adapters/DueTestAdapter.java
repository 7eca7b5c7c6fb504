/*
 * Shows test cards in a row, fitting visibleCards of them across the parent's width. Each card is
 * bound with the shared date and source. A tap posts EventOpenTest on the default EventBus, so a
 * subscriber, not this adapter, opens the test.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.events.EventOpenTest;
import com.dornerio.tbapp.models.misc.Test;

import java.util.ArrayList;
import java.util.Date;

import app.testcard.TestCardViewHolder;
import de.greenrobot.event.EventBus;

/**
 * A horizontal row of test cards. visibleCards cards share the row's width; starting a test posts
 * EventOpenTest for the screen to open it. date is "now" for the cards' countdowns, source tells
 * the cards where they are shown.
 */
public class DueTestAdapter extends RecyclerView.Adapter<TestCardViewHolder> {
    private final Context context;
    private final ArrayList<Object> tests;
    private final int visibleCards;
    private final Date date;
    private final String source;

    public DueTestAdapter(Context context, ArrayList<Object> tests, int visibleCards, Date date, String source) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.tests = tests == null ? new ArrayList<>() : tests;
        // Clamped to at least 1 so the width division in onCreateViewHolder cannot divide by zero.
        this.visibleCards = Math.max(1, visibleCards);
        this.date = date;
        this.source = source;
    }

    @Override
    public TestCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TestCardViewHolder holder = new TestCardViewHolder(LayoutInflater.from(context).inflate(R.layout.card_test, parent, false));
        // Before the parent is laid out its width is 0, and the card keeps the layout's own width.
        // Otherwise the division rounds down: a width of 1000 with 3 cards gives 333 each, leaving
        // 1 pixel unused.
        if (parent.getWidth() > 0) {
            holder.itemView.getLayoutParams().width = parent.getWidth() / visibleCards;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(TestCardViewHolder holder, int position) {
        // Every element must be a Test even though the list holds Object; anything else throws
        // ClassCastException here.
        final Test test = (Test) tests.get(position);
        holder.bindWithSource(test, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The test is captured at bind time, so a recycled holder posts the test it was
                // last bound to.
                EventBus.getDefault().post(new EventOpenTest(test));
            }
        }, date, source);
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }
}
