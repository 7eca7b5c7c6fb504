/*
 * Shows bookmarked chapters in a RecyclerView under one header row. Position 0 binds a
 * SectionViewHolder with the saved-questions title, and every later position p binds chapters[p -
 * 1] in a PracticeChapterViewHolder. setChapters points both lists at the same data.
 * filterChapters rebuilds the visible list from the kept full list, so filters never stack. Item
 * clicks reach the listener that was set before the holders were created.
 */
package app.bookmark;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.android.practise.PracticeChapterViewHolder;
import com.dornerio.tbapp.base_question.SectionViewHolder;
import com.dornerio.tbapp.models.misc.BookmarkChapter;
import com.dornerio.tbapp.resource_module.R;

import java.util.ArrayList;

public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to each chapter holder in onCreateViewHolder, so it must be set before the first
     * layout to reach every row.
     */
    private View.OnClickListener itemClickListener;
    /**
     * The list the adapter displays; filterChapters replaces it with a narrowed copy.
     */
    private ArrayList<BookmarkChapter> chapters;
    private Context context;
    /**
     * Despite its name, holds the full unfiltered list from setChapters and is never narrowed;
     * each filter starts from a copy of it.
     */
    private ArrayList<BookmarkChapter> filteredChapters;

    public BookmarkAdapter(Context context) {
        this.context = context;
        filteredChapters = new ArrayList<>();
        chapters = new ArrayList<>();
    }

    /**
     * With one chapter view type after the header, only positions 0 and 1 return true: position 1
     * is where the type changes from 0 to 1.
     */
    private boolean isFirstInSection(int position) {
        if (position == 0)
            return true;
        return getItemViewType(position) != getItemViewType(position - 1);
    }

    public void filterChapters(String s) {
        try {
            // Starting from a fresh copy of the full list lets a shorter query bring rows back,
            // and removals never touch the full list.
            chapters = new ArrayList<>(filteredChapters);


            // A blank or whitespace-only query leaves the full copy in place; the finally block
            // still refreshes the view.
            if (TextUtils.isEmpty(s.trim()))
                return;

            for (int i = 0; i < chapters.size(); i++) {
                // Both the chapter name and the query are lowercased, so matching ignores case.
                if (!chapters.get(i).chapterName.toLowerCase().contains(s.toLowerCase())) {
                    // Stepping i back after a removal keeps the loop from skipping the element
                    // that shifts into slot i.
                    chapters.remove(i);
                    i--;
                    continue;
                }
            }
        } finally {
            // Sits in finally so the view refreshes on the early return for a blank query as well.
            notifyDataSetChanged();
        }

    }

    /**
     * Takes an adapter position, not a list index: position 1 returns the first chapter, because
     * position 0 is the header.
     */
    public BookmarkChapter getChapter(int position) {
        return chapters.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so no header is shown alone; otherwise there is one extra
        // row for the header, e.g. 3 chapters give 4 rows.
        return chapters.size() == 0 ? chapters.size() : chapters.size() + 1;
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setChapters(ArrayList<BookmarkChapter> chapters) {
        // Both fields share the given list until the next filter copies it; no refresh is
        // triggered here.
        this.chapters = this.filteredChapters = chapters;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // Position 0 is always the header; for later rows the last flag is true only on the final
        // row, e.g. i = 3 when there are 4 rows.
        if (i == 0)
            ((SectionViewHolder) viewHolder).setSectionName(context.getString(R.string.practice_saved_questions));
        else {
            ((PracticeChapterViewHolder) viewHolder).bindBookmarkChapter(chapters.get(i - 1), i == getItemCount() - 1, isFirstInSection(i));
            ((PracticeChapterViewHolder) viewHolder).setBookmarkChapterTag(chapters.get(i - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // View type 0 only occurs at position 0, per getItemViewType.
        if (i == 0) {
            View sectionView = layoutInflater.inflate(com.dornerio.tbapp.base_question.R.layout.dashboard_section_item, viewGroup, false);
            return new SectionViewHolder(sectionView);
        } else {
            PracticeChapterViewHolder practiceChapterViewHolder = new PracticeChapterViewHolder(context, layoutInflater.inflate(com.dornerio.tbapp.R.layout.list_item_practice_chapter, viewGroup, false));
            practiceChapterViewHolder.setItemClickListener(itemClickListener);
            return practiceChapterViewHolder;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
