package app.quizdata;

import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem;
import com.dornerio.tbapp.models.misc.MyTests;

import java.util.ArrayList;

/**
 * What the daily quiz data source reports to its presenter: the loaded quizzes with the student's
 * tests, or a result of the given type with its message.
 */
public interface QuizDataListener {

    void handleResult(int type, String message);

    void onQuizLoaded(ArrayList<DailyQuizQuizItem> quizItems, MyTests body);
}
