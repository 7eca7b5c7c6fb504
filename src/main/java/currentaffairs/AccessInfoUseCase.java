package currentaffairs;

import android.content.Context;

import com.dornerio.tbapp.models.dailyQuiz.DailyQuizQuizItem;
import com.dornerio.tbapp.models.misc.MyTests;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.Tests;
import com.dornerio.tbapp.models.misc.Videos;
import com.dornerio.tbapp.repo.repositories.VideosRepo;

import java.util.ArrayList;

import app.api2.ArticleHelper;
import app.api2.ProductRepository;
import app.api2.ResponseCallback;
import app.prefs.AppPrefs;
import app.quizdata.QuizDataListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Data of the current affairs pages: the videos of the current affairs category, and the daily
 * quizzes of the selected exam together with the student's tests. The quiz list is handed to the
 * listener once both the quizzes and the tests are in. News posts come back on the event bus.
 */
public class AccessInfoUseCase {

    /** The category id whose list the video page shows; the videos response is keyed by category id. */
    public static final String VIDEOS_INDEX = "current-affairs";

    /** Posts per news page. */
    private static final int NEWS_PAGE_SIZE = 20;

    /**
     * The exam of the Current Affairs quiz: the quiz page opens a quiz's details under this course
     * (QuizFragment.showTestDetails), and a saved question names it as that quiz (GenericQuestionDetails).
     * Its quizzes and the student's tests are read for a student who picked no exam.
     */
    static final String CURRENT_AFFAIRS_QUIZ_EXAM = "557af9de0ea5ce31f052918b";

    /** A failed load is reported with this type, which leaves the error showing. */
    private static final int RESULT_ERROR = 2;

    private final Context context;
    private final ProductRepository productRepository = new ProductRepository();
    private QuizDataListener listener;
    private ArrayList<DailyQuizQuizItem> quizItems;
    private MyTests myTests;

    public AccessInfoUseCase(Context context) {
        this.context = context;
    }

    public void setListener(QuizDataListener listener) {
        this.listener = listener;
    }

    public void fetchVideos(ResponseCallback<Videos> callback) {
        new VideosRepo().getVideosByCategory(VIDEOS_INDEX)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, error -> callback.onError(0, error.getMessage()));
    }

    /** Requests one page of news posts from the given offset; ArticleHelper posts the result. */
    public void fetchNews(int skip) {
        new ArticleHelper().fetchPosts(context, skip, NEWS_PAGE_SIZE, null);
    }

    public void fetchQuizItems() {
        quizItems = null;
        productRepository.fetchTests(context, quizCourseId(), new ResponseCallback<Tests>() {
            @Override
            public void onSuccess(Tests response) {
                ArrayList<DailyQuizQuizItem> items = new ArrayList<>();
                if (response.quizzes != null) {
                    for (int i = 0; i < response.quizzes.length; i++) {
                        Test quiz = response.quizzes[i];
                        items.add(new DailyQuizQuizItem(i, quiz, quiz.category));
                    }
                }
                quizItems = items;
                deliverWhenLoaded();
            }

            @Override
            public void onError(int statusCode, String message) {
                if (listener != null) listener.handleResult(RESULT_ERROR, message);
            }
        });
    }

    public void fetchTests() {
        myTests = null;
        productRepository.fetchStudentProducts(context, quizCourseId(), AppPrefs.getUserId(), new ResponseCallback<MyTests>() {
            @Override
            public void onSuccess(MyTests response) {
                myTests = response;
                deliverWhenLoaded();
            }

            @Override
            public void onError(int statusCode, String message) {
                if (listener != null) listener.handleResult(RESULT_ERROR, message);
            }
        });
    }

    /** The course the quiz list comes from, whose tests the student's tests are: the selected exam, if any. */
    private static String quizCourseId() {
        String exam = AppPrefs.getSelectedExam();
        return exam == null || exam.isEmpty() ? CURRENT_AFFAIRS_QUIZ_EXAM : exam;
    }

    private void deliverWhenLoaded() {
        if (quizItems == null || myTests == null || listener == null) return;
        listener.onQuizLoaded(quizItems, myTests);
    }
}
