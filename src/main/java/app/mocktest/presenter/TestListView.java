package app.mocktest.presenter;

import com.dornerio.tbapp.models.misc.MyTests;
import com.dornerio.tbapp.models.misc.ProductBundle;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.TestSpecificExam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.testcategory.TestListBuilder;
import dialog.ActivityCallback;
import ui.ReportUiHelper;

/**
 * What TestListPresenter shows through its screen (TestFragment's TestListViews implements it):
 * the loaded tests, the opened test, admit-card and release-plan sheets, messages and load states.
 */
public interface TestListView {
    /** The screen's progress dialog; its context is the screen's. */
    ActivityCallback getEventBusReceiver();

    /** Asks the user to confirm deleting a saved test; the helper gets the answer. */
    void reloadData(ReportUiHelper<Boolean, Object> eventTrigger);

    /** Opens a test: id, whether it starts fresh, its exam id and exam names. */
    void modifySchedulePushResult(String testId, boolean isNew, String examId, String examNames, Test test);

    void openAppRating();

    void showPostLiveOverviewBundleId(String testId);

    void modifyAttemptGoogleSheet(String examId);

    void showMessage(String message);

    void showError(String message);

    void setProgressVisible(boolean visible);

    void showBundle(ProductBundle bundle, TestListBuilder testListBuilder);

    void cancelPush(Test test);

    void showPushStuff(MyTests.ApplicationNumberInfo info, String testId, boolean isLive, MyTests myTests,
                       TestListBuilder testListBuilder, Test test);

    void hideProgressBar();

    void showAppRating();

    void dataLoaded(LinkedHashMap<String, ArrayList<ProductBundle>> array, HashMap<String, TestSpecificExam> specificExam,
                    TestRepository repository);

    void modifyScheduledTabSection(TestListContract contract);

    void removeAdapterData();
}
