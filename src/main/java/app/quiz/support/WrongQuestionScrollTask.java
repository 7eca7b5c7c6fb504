package app.quiz.support;

import com.dornerio.tbapp.base_question.R;

/**
 * Scrolls the report dialog to its other_edit_text field; ReportSubmitListener posts it when a
 * wrong-question report has too little text.
 */
class WrongQuestionScrollTask implements Runnable {

    final ReportSubmitListener listener;

    WrongQuestionScrollTask(ReportSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.scrollView.smoothScrollTo(0, listener.dialog.findViewById(R.id.other_edit_text).getTop());
    }
}
