/*
 * Contract a bookmarked-question screen uses to report option, submit, image, page and
 * question-loaded events, and to ask whether answers are locked and the question is bookmarked.
 */
package app.bookmark;

import com.dornerio.tbapp.models.misc.QuestionResponse;

public interface BookmarkActionListener {
    boolean isAnswerLocked();

    void onOptionSelected(int position);

    void onSubmitClicked();

    boolean isBookmarked();

    void onImageClicked(int position);

    void onPageChanged(int page);

    void onQuestionLoaded(QuestionResponse questionResponse);
}
