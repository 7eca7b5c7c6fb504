/*
 * Loads the mock-test list for one exam and keeps the tests saved for offline use. reset clears
 * the cached state and starts two requests, the exam's tests and the user's products, for the same
 * exam id. Each callback stores its result and calls buildWhenLoaded, which builds the
 * TestListBuilder only after both results are in. Until then the getters return empty maps or
 * null, and isDataLoaded stays false. An error in either request leaves it that way until the next
 * reset. Saving writes the test's JSON file before adding its metadata to the AppPrefs list, and
 * deleting removes the list entry before the file.
 */
package presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dornerio.tbapp.models.events.EventGsonTestAnswersResponse;
import com.dornerio.tbapp.models.events.EventGsonTestResponse;
import com.dornerio.tbapp.models.events.EventGsonTestResponsesResponse;
import com.dornerio.tbapp.models.events.EventGsonTestStateResponse;
import com.dornerio.tbapp.models.misc.MyTests;
import com.dornerio.tbapp.models.misc.ProductBundle;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.TestSpecificExam;
import com.dornerio.tbapp.models.misc.Tests;
import com.dornerio.tbapp.models.vault.SavedTest;
import com.dornerio.tbapp.models.vault.SavedTestMetaData;
import com.dornerio.tbapp.network.NetworkUtils2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.api2.ProductRepository;
import app.api2.ResponseCallback;
import app.mocktest.presenter.TestRepository;
import app.prefs.AppPrefs;
import app.prefs.SavedTestHelper;
import app.testcategory.TestListBuilder;
import json.GsonHolder;

/**
 * The mock-test list's data for one exam (the selected exam when none is given): the exam's tests
 * and the user's products, sorted by TestListBuilder once both have arrived, and the tests saved
 * for offline use (their list in AppPrefs, each test's full data in a file under saved_tests/).
 */
public class TestCache implements TestRepository {
    private final Context context;
    private final String examId;
    private final ProductRepository productRepository = new ProductRepository();
    private Tests tests;
    private MyTests myTests;
    private TestListBuilder builder;
    private boolean dataShown;

    public TestCache(Context context, String examId) {
        this.context = context;
        this.examId = examId;
    }

    @Override
    public boolean isDataLoaded() {
        return builder != null;
    }

    @Override
    public boolean isDataShown() {
        return dataShown;
    }

    @Override
    public void setDataShown(boolean shown) {
        dataShown = shown;
    }

    @Override
    public LinkedHashMap<String, ArrayList<ProductBundle>> getExamBundles() {
        // Before loading this returns an empty map, but getExamMeta returns null, so callers must
        // handle both cases.
        return builder == null ? new LinkedHashMap<>() : builder.getBundlesByExam();
    }

    @Override
    public HashMap<String, ArrayList<Test>> getExamTests() {
        return builder == null ? new HashMap<>() : builder.getTestsByExam();
    }

    @Override
    public HashMap<String, TestSpecificExam> getExamMeta() {
        return builder == null ? null : builder.getSpecificExamMap();
    }

    @Override
    public String getTargetExamId() {
        return getCurrentExamId();
    }

    @Override
    public String getCurrentExamId() {
        // A null or empty examId falls back to the exam selected in AppPrefs. The fallback is read
        // on every call, so a change in the selection shows up here.
        return TextUtils.isEmpty(examId) ? AppPrefs.getSelectedExam() : examId;
    }

    @Override
    public boolean isConnected() {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    @Override
    public boolean isSubscriptionExpired() {
        return !AppPrefs.isSubscribed();
    }

    @Override
    public MyTests getMyTests() {
        return myTests;
    }

    @Override
    public TestListBuilder getUserInfo() {
        return builder;
    }

    @Override
    public void reset() {
        tests = null;
        myTests = null;
        builder = null;
        dataShown = false;
        // The id is read once so that both requests below ask about the same exam, even if the
        // selection changes between them.
        String courseId = getCurrentExamId();
        productRepository.fetchTests(context, courseId, new ResponseCallback<Tests>() {
            @Override
            public void onSuccess(Tests response) {
                tests = response;
                buildWhenLoaded();
            }

            @Override
            public void onError(int statusCode, String message) {
            }
        });
        productRepository.fetchStudentProducts(context, courseId, AppPrefs.getUserId(), new ResponseCallback<MyTests>() {
            @Override
            public void onSuccess(MyTests response) {
                myTests = response;
                buildWhenLoaded();
            }

            @Override
            public void onError(int statusCode, String message) {
            }
        });
    }

    /** The lists are sorted once the exam's tests and the user's products are both in. */
    private void buildWhenLoaded() {
        // Whichever response arrives second does the build. For example, if the tests arrive first
        // this returns early, and the products callback later finds both fields set.
        if (tests == null || myTests == null) return;
        TestListBuilder listBuilder = new TestListBuilder(context, tests, myTests);
        listBuilder.loadUserData(AppPrefs.isSubscribed(), null);
        // The field is assigned only after loadUserData, so isDataLoaded never reports a builder
        // whose user data isn't loaded yet.
        builder = listBuilder;
    }

    private File savedTestFile(String testId) {
        // Each test has its own file named after its id. For example, test id "abc" maps to
        // <filesDir>/saved_tests/abc.json.
        return new File(new File(context.getFilesDir(), "saved_tests"), testId + ".json");
    }

    @Override
    public boolean saveTest(SavedTest test) {
        File file = savedTestFile(test.getTestId());
        File folder = file.getParentFile();
        // Returns false when the folder can't be created, before any file is written or any prefs
        // change.
        if (folder != null && !folder.exists() && !folder.mkdirs()) return false;
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(GsonHolder.getGson().toJson(test.getTestData()));
        } catch (IOException e) {
            return false;
        }
        // The metadata is added only after the file is fully written, so a failed write leaves the
        // saved list unchanged.
        ArrayList<SavedTestMetaData> saved = SavedTestHelper.getSavedTests();
        if (saved == null) saved = new ArrayList<>();
        saved.add(test.getTestMetaData());
        AppPrefs.setSavedTests(saved);
        return true;
    }

    @Override
    public boolean isTestSaved(Test test) {
        return SavedTestHelper.isSaved(test.id);
    }

    @Override
    public void deleteSavedTest(String testId) {
        SavedTestHelper.removeTest(testId);
        // The result of delete is ignored, so a missing file does not stop the list entry from
        // being removed.
        savedTestFile(testId).delete();
    }

    @Override
    public ArrayList<String> getSavedTestIds() {
        ArrayList<SavedTestMetaData> saved = SavedTestHelper.getSavedTests();
        // Returns null when no list is stored at all, which callers can tell apart from an empty
        // list of ids.
        if (saved == null) return null;
        ArrayList<String> ids = new ArrayList<>();
        for (SavedTestMetaData metaData : saved) {
            ids.add(metaData.getTestId());
        }
        return ids;
    }

    /** The test is marked as added once it is among the registered ids. */
    @Override
    public void registerTests(Test test, String[] testIds) {
        // Null arguments or an id not in the array leave the test unchanged. This only ever sets
        // isAdded to true, never back to false.
        if (test != null && testIds != null && Arrays.asList(testIds).contains(test.id)) {
            test.isAdded = true;
        }
    }

    @Override
    public void fetchTestData(ResponseCallback<EventGsonTestResponsesResponse> responsesCallback,
                              ResponseCallback<EventGsonTestResponse> testCallback,
                              ResponseCallback<EventGsonTestAnswersResponse> answersCallback,
                              ResponseCallback<EventGsonTestStateResponse> stateCallback,
                              Test test) {
        // Fully qualified because this class implements a different interface with the same simple
        // name. The four requests run independently, and nothing here orders their callbacks.
        app.api2.TestRepository requests = new app.api2.TestRepository(test.id);
        requests.fetchResponses(context, responsesCallback);
        requests.fetchTest(context, testCallback);
        requests.fetchAnswers(context, answersCallback);
        requests.fetchState(context, stateCallback);
    }
}
