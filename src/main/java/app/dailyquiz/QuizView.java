/*
 * Screen contract for the daily quiz: it opens a test or its attempt details by id and displays a
 * list of quiz items, driven by a TestSelectionListener.
 */
package app.dailyquiz;

import com.dornerio.tbapp.base_question.QuestionView;
import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem;
import com.dornerio.tbapp.models.misc.Test;

import java.util.ArrayList;

public interface QuizView extends QuestionView<TestSelectionListener> {

    void showTest(String id, Test test);

    void showTestDetails(String id);

    void showQuizItems(ArrayList<DailyQuizQuizItem> quizzes);
}
