/*
 * Binds one chapter row in a RecyclerView list, either a practice chapter with its attempted and
 * total question counts or a bookmark chapter with its question count. Both bind methods fill the
 * same two text views, then show or hide the divider and the two shadows from position flags the
 * caller passes. The row's root view takes the click listener, and the inner container carries a
 * bookmark chapter as its tag.
 */
package com.dornerio.tbapp.android.practise;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.misc.BookmarkChapter;
import com.dornerio.tbapp.models.misc.Chapter;

import java.util.Locale;

public class PracticeChapterViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    TextView chapterNameView;
    TextView questionsCountView;
    View itemView;
    View bottomDivider;
    View bottomShadow;
    View topShadow;
    View chapterContainer;

    /**
     * The listener goes on the whole row, so a tap anywhere in the item triggers it.
     */
    public void setItemClickListener(View.OnClickListener clickListener) {
        itemView.setOnClickListener(clickListener);
    }

    public PracticeChapterViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        chapterNameView = this.itemView.findViewById(R.id.practice_chapter_name);
        questionsCountView = this.itemView.findViewById(R.id.practice_questions_count);
        bottomDivider = this.itemView.findViewById(R.id.bottom_divider);
        bottomShadow = this.itemView.findViewById(R.id.bottom_shadow);
        topShadow = this.itemView.findViewById(R.id.top_shadow);
        chapterContainer = this.itemView.findViewById(R.id.practice_chapter_container);
    }

    /**
     * The tag goes on the inner container rather than the row root, so code that reads it must
     * look up that container.
     */
    public void setBookmarkChapterTag(BookmarkChapter bookmarkChapter) {
        chapterContainer.setTag(bookmarkChapter);
    }

    /**
     * The caller supplies the flags from the row's position; isLast hides the divider,
     * isFirstInList shows the bottom shadow, and isSingleElementList shows the top shadow.
     */
    public void bindChapter(final Chapter chapter,
                            final boolean isLast, final boolean isFirstInList, final boolean isSingleElementList) {
        chapterNameView.setText(chapter.chapterName);
        // With 3 attempted out of a qcount of 10 this reads "3/10" followed by the space_questions
        // string; Locale.US keeps the digits in ASCII.
        questionsCountView.setText(String.format(Locale.US, "%d/%d%s", chapter.getAttemptedQuestions(), chapter.qcount, this.context.getString(com.dornerio.tbapp.resource_module.R.string.space_questions)));

        bottomDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);

        bottomShadow.setVisibility(isFirstInList ? View.VISIBLE : View.GONE);
        topShadow.setVisibility(isSingleElementList ? View.VISIBLE : View.GONE);
    }

    public void bindBookmarkChapter(final BookmarkChapter chapter,
                                    final boolean isLast, final boolean isFirstInList) {
        chapterNameView.setText(chapter.chapterName);
        String questionCountText = chapter.getQCount() + context.getString(com.dornerio.tbapp.resource_module.R.string.space_questions);
        questionsCountView.setText(questionCountText);

        bottomDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);

        // Here the bottom shadow follows isLast and the top shadow follows isFirstInList, unlike
        // the flags in bindChapter.
        bottomShadow.setVisibility(isLast ? View.VISIBLE : View.GONE);
        topShadow.setVisibility(isFirstInList ? View.VISIBLE : View.GONE);
    }
}
