/*
 * Connects the quiz screen to its data source. It registers itself as the source's listener and as
 * the view's presenter, starts loading quizzes and tests together, then shows the quizzes and
 * keeps the tests. Selecting a test opens either its details or the test itself, and then drops
 * the kept tests.
 */
package app.dailyquiz;

import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem;
import com.dornerio.tbapp.models.misc.MyTests;
import com.dornerio.tbapp.models.misc.Test;

import java.util.ArrayList;

import currentaffairs.AccessInfoUseCase;
import app.quizdata.QuizDataListener;

public class QuizPresenter implements TestSelectionListener, QuizDataListener {

    QuizView view;
    AccessInfoUseCase dataSource;
    MyTests tests;

    /**
     * Both registrations happen here, so callbacks can arrive as soon as loadQuiz starts the
     * fetches.
     */
    public QuizPresenter(QuizView view, AccessInfoUseCase dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        dataSource.setListener(this);
        view.setPresenter(this);
    }


    private void clearTests() {
        tests = null;
    }

    @Override
    public void handleResult(int type, String message) {
        // The message is shown for every type; type 0 then also shows progress, and type 1 hides
        // the error again.
        view.showError(message);

        switch (type) {

            case 0:
                view.showProgress();
                break;

            case 1:
                view.hideError();
                break;

            default:
                break;

        }
    }

    @Override
    public void onTestSelected(Test selectedTest) {
        // A test with attempt details opens its details screen by id; otherwise the test opens
        // with the object itself.
        if (selectedTest.getAttemptedTestDetails() != null)
            view.showTestDetails(selectedTest.id);
        else
            view.showTest(selectedTest.id, selectedTest);

        clearTests();
    }

    @Override
    public void loadQuiz() {
        view.setLoadingVisible(true);
        // Both fetches start here; onQuizLoaded receives the quiz items and the tests together.
        dataSource.fetchQuizItems();
        dataSource.fetchTests();

    }

    @Override
    public void retry() {
        loadQuiz();
    }


    @Override
    public void stop() {

    }

    @Override
    public void onQuizLoaded(ArrayList<DailyQuizQuizItem> quizItems, MyTests body) {
        view.setLoadingVisible(false);
        view.showQuizItems(quizItems);
        // Kept only until the next test selection clears it.
        this.tests = body;
    }
}
