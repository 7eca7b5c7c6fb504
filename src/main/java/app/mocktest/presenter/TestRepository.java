/*
 * Declares the data side that TestListPresenter reads: the loaded exam bundles, tests and exam
 * metadata, each keyed by string, the target and current exam ids, the connection and subscription
 * state, and the user's tests. It also carries a loaded flag and a shown flag, and only the shown
 * flag is settable here. For offline-saved tests it saves, checks, deletes and lists their ids.
 * fetchTestData reports a test's responses, questions, answers and state through four separate
 * callbacks.
 */
package app.mocktest.presenter;

import com.dornerio.tbapp.models.events.EventGsonTestAnswersResponse;
import com.dornerio.tbapp.models.events.EventGsonTestResponse;
import com.dornerio.tbapp.models.events.EventGsonTestResponsesResponse;
import com.dornerio.tbapp.models.events.EventGsonTestStateResponse;
import com.dornerio.tbapp.models.misc.MyTests;
import com.dornerio.tbapp.models.misc.ProductBundle;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.TestSpecificExam;
import com.dornerio.tbapp.models.vault.SavedTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.api2.ResponseCallback;
import app.testcategory.TestListBuilder;

/** The tests of one exam as TestListPresenter reads them, and the user's offline-saved tests. */
public interface TestRepository {
    boolean isDataLoaded();

    boolean isDataShown();

    /**
     * The only setter among the flags; isDataLoaded can be read but not set through this
     * interface.
     */
    void setDataShown(boolean shown);

    /**
     * A LinkedHashMap, so the exam groups come back in insertion order.
     */
    LinkedHashMap<String, ArrayList<ProductBundle>> getExamBundles();

    HashMap<String, ArrayList<Test>> getExamTests();

    HashMap<String, TestSpecificExam> getExamMeta();

    String getTargetExamId();

    String getCurrentExamId();

    boolean isConnected();

    boolean isSubscriptionExpired();

    MyTests getMyTests();

    TestListBuilder getUserInfo();

    /** Clears what was loaded and loads the exam's tests again. */
    void reset();

    boolean saveTest(SavedTest test);

    boolean isTestSaved(Test test);

    void deleteSavedTest(String testId);

    ArrayList<String> getSavedTestIds();

    void registerTests(Test test, String[] testIds);

    /** Fetches a test's responses, questions, answers and state for saving it offline. */
    void fetchTestData(ResponseCallback<EventGsonTestResponsesResponse> responsesCallback,
                       ResponseCallback<EventGsonTestResponse> testCallback,
                       ResponseCallback<EventGsonTestAnswersResponse> answersCallback,
                       ResponseCallback<EventGsonTestStateResponse> stateCallback,
                       Test test);
}
