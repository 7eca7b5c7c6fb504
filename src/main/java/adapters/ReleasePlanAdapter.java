/*
 * Builds every row in code as a vertical LinearLayout holding a bold name and a nested list of
 * test rows, so no layout file is involved. At most one category is open at a time:
 * expandedPosition holds it, toggle changes it and notifies the old and the new row, and
 * onBindViewHolder then rebuilds those rows. The test rows are created fresh on every bind, after
 * the earlier ones are removed, because holders are reused across categories.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.models.release_plan.CategorizedTest;
import com.dornerio.tbapp.models.release_plan.Category;

import java.util.ArrayList;

/**
 * The release plan's categories, one row each. A tap on a category opens the list of its tests
 * (name and the date it is available from, or till once it is out) and scrolls it into view; a
 * second tap closes it.
 */
public class ReleasePlanAdapter extends RecyclerView.Adapter<ReleasePlanAdapter.CategoryViewHolder> {

    private final ArrayList<Category> categories;
    private final RecyclerView recyclerView;
    /**
     * NO_POSITION here means that no category is open.
     */
    private int expandedPosition = RecyclerView.NO_POSITION;

    public ReleasePlanAdapter(ArrayList<Category> categories, RecyclerView recyclerView) {
        this.categories = categories;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.name);
        // A reused holder still holds the test rows of the category it showed before, so they are
        // cleared before anything is added.
        holder.tests.removeAllViews();
        boolean expanded = position == expandedPosition;
        // An open category whose test list is null shows as open but with no rows.
        if (expanded && category.categorizedTests != null) {
            for (CategorizedTest test : category.categorizedTests) {
                TextView row = holder.padded(new TextView(holder.itemView.getContext()));
                // Builds two lines, the name and then a date: a test that is available shows its
                // availTill, any other test shows its availFrom.
                row.setText(test.getName() + "\n" + (test.isAvailable() ? test.getAvailTill() : test.getAvailFrom()));
                holder.tests.addView(row);
            }
        }
        // GONE, not INVISIBLE, so a closed category takes up only the height of its name.
        holder.tests.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // The position is read at tap time, not at bind time, so the tap still refers to the right
        // row after rows move; toggle ignores NO_POSITION, which a holder that is being removed
        // reports.
        holder.itemView.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        int previous = expandedPosition;
        // Tapping the open row closes it. Example: row 2 is open and row 5 is tapped, so previous
        // is 2 and expandedPosition becomes 5; both rows are rebound and the list scrolls to 5.
        expandedPosition = previous == position ? RecyclerView.NO_POSITION : position;
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous);
        if (expandedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(expandedPosition);
            // Scrolls so the newly opened row, whose test list may be long, comes into view.
            recyclerView.smoothScrollToPosition(expandedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final LinearLayout tests;

        CategoryViewHolder(Context context) {
            // The root view is made here, not inflated, so the holder needs only a Context.
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView.LayoutParams makes the row fill the list's width and wrap its content's
            // height.
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name = padded(new TextView(context));
            name.setTypeface(Typeface.DEFAULT_BOLD);
            tests = new LinearLayout(context);
            tests.setOrientation(LinearLayout.VERTICAL);
            root.addView(name);
            root.addView(tests);
        }

        TextView padded(TextView view) {
            // Turns 12dp into pixels and rounds the result; at density 2.0 that gives 24px on each
            // side.
            int padding = Math.round(12 * view.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            return view;
        }
    }
}
