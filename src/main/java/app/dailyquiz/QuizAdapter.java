/*
 * Lists daily quiz items in a RecyclerView and picks a quiz row or a footer row from the runtime
 * class of each entry in displayItems. On construction it records the first item's serve date in
 * AppPrefs and copies the items into displayItems. Quiz rows are bound with the shared listener
 * and with first and last flags computed from the neighbouring view types. FooterItem entries get
 * a BlogViewHolder, whose read-more text is taken from the item.
 */
package app.dailyquiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem;

import java.util.ArrayList;

import app.prefs.AppPrefs;
import dailyquiz.DailyQuizViewHolder;
import dailyquiz.DailyQuizViewHolder.QuizListener;

public class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private QuizListener footerListener;
    private Context context;
    private ArrayList<DailyQuizQuizItem> quizItems;
    private int position = 0;

    /**
     * Raw list that may mix DailyQuizQuizItem and FooterItem entries; both the view type and the
     * binding are chosen per entry by instanceof.
     */
    private ArrayList displayItems;

    public QuizAdapter(Context context, ArrayList<DailyQuizQuizItem> quizItems, QuizListener footerListener) {
        this.context = context;
        this.quizItems = quizItems;
        this.footerListener = footerListener;
        displayItems = new ArrayList();
        //Persist last seen quiz date locally
        if (!quizItems.isEmpty())
            AppPrefs.saveLastSeenQuiz(quizItems.get(0).quiz.servesOn);

        // displayItems gets its own copy, so later changes to quizItems do not show here; an empty
        // quizItems saves no date and yields zero rows.
        displayItems.addAll(new ArrayList(quizItems));
    }

    private void bindFooter(FooterItem footerItem, BlogViewHolder blogViewHolder) {
        blogViewHolder.readMoreView.setText(footerItem.text);
    }

    /**
     * True at position 0 and wherever the type differs from the row above.
     */
    private boolean isFirstInSection(int position) {
        if (position == 0) {
            return true;
        }
        return getItemViewType(position) != getItemViewType(position - 1);
    }

    /**
     * True at the last row and wherever the next row's type differs; e.g. with three quiz items
     * only position 2 is last.
     */
    private boolean isLastInSection(int position) {
        if (getItemCount() - 1 == position) {
            return true;
        }
        return getItemViewType(position) != getItemViewType(position + 1);
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for quiz items; FooterItem and any other class both give 1, so entries of
        // other classes get the footer layout.
        if (displayItems.get(position) instanceof DailyQuizQuizItem)
            return 0;
        else if (displayItems.get(position) instanceof FooterItem)
            return 1;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Entries that are neither a quiz item nor a FooterItem are left unbound.
        if (displayItems.get(i) instanceof DailyQuizQuizItem)
            ((DailyQuizViewHolder) viewHolder).bind((DailyQuizQuizItem) displayItems.get(i), footerListener, isLastInSection(i), isFirstInSection(i));
        else if (displayItems.get(i) instanceof FooterItem)
            bindFooter((FooterItem) displayItems.get(i), (BlogViewHolder) viewHolder);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // A type outside 0 and 1 would leave viewHolder null; getItemViewType returns only those
        // two.
        switch (type) {

            case 0:
                View dailyQuizView = layoutInflater.inflate(R.layout.list_item_daily_quiz, viewGroup, false);
                viewHolder = new DailyQuizViewHolder(dailyQuizView);
                break;
            case 1:
                View blogView = layoutInflater.inflate(R.layout.dashboard_item_got_to_blogs, viewGroup, false);
                viewHolder = new BlogViewHolder(blogView);
                break;
        }
        return viewHolder;
    }

    /**
     * Holds the go-to-blogs view and its read-more label; bindFooter fills only readMoreView.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        public View goToBlogsView;
        public TextView readMoreView;

        public BlogViewHolder(View itemView) {
            super(itemView);
            goToBlogsView = itemView.findViewById(R.id.go_to_blogs);
            readMoreView = itemView.findViewById(R.id.read_more);
        }
    }

    /**
     * A non-static inner class, so each instance needs an enclosing QuizAdapter.
     */
    public class FooterItem {
        String text;

    }
}
