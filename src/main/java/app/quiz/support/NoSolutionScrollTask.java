/*
 * Scrolls the report dialog to its other_edit_text field; ReportSubmitListener posts it when a
 * no-solution report has too little text.
 */
package app.quiz.support;

import com.dornerio.tbapp.base_question.R;

class NoSolutionScrollTask implements Runnable {

    final ReportSubmitListener listener;

    NoSolutionScrollTask(ReportSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.scrollView.smoothScrollTo(0, listener.dialog.findViewById(R.id.other_edit_text).getTop());
    }
}
