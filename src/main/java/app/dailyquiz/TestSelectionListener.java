package app.dailyquiz;

import com.dornerio.tbapp.base_question.RetryView;
import com.dornerio.tbapp.models.misc.Test;

public interface TestSelectionListener extends RetryView  {
    /**
     * Called by the list when a test row is picked; the presenter decides whether to open the test
     * or its details.
     */
    void onTestSelected(Test test);

    /** Loads the quizzes and the student's tests; the view calls it once it holds the presenter. */
    void loadQuiz();
}
