/*
 * Scrolls the report dialog to its other_edit_text field; ReportCategoryToggleListener posts it
 * when the first category is selected.
 */
package app.quiz.support;

import com.dornerio.tbapp.base_question.R;

class ReportCategoryScrollTask implements Runnable {

    final ReportCategoryToggleListener listener;

    ReportCategoryScrollTask(ReportCategoryToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.scrollView.smoothScrollTo(0, listener.dialog.findViewById(R.id.other_edit_text).getTop());
    }
}
