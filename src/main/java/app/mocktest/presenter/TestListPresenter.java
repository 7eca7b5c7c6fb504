/*
 * Drives a test-list screen. It registers on the default EventBus in start and unregisters in
 * stop, and the active flag guards most view calls so a stopped screen is not updated. Loading
 * runs through a retry task whose success callback pushes the repository's bundles and exam meta
 * to the view once per load. Saving a test offline fills an OfflineTestCache entry keyed by test
 * id from separate fetches, then persists it and reports to the caller's handler. Bus event
 * handlers turn open, analysis, pricing and release-plan events into navigator notifications and
 * view calls.
 */
package app.mocktest.presenter;

import android.text.TextUtils;

import app.api2.ResponseCallback;
import app.quiz.support.AppUtils;
import task.RetryableTask;
import ui.ReportUiHelper;
import de.greenrobot.event.EventBus;
import offline.OfflineTestCache;

import com.dornerio.tbapp.models.events.EventExamChange;
import com.dornerio.tbapp.models.events.EventExamMetaClicked;
import com.dornerio.tbapp.models.events.EventGsonRequestTestResponse;
import com.dornerio.tbapp.models.events.EventGsonTestAnswersResponse;
import com.dornerio.tbapp.models.events.EventGsonTestResponse;
import com.dornerio.tbapp.models.events.EventGsonTestResponsesResponse;
import com.dornerio.tbapp.models.events.EventGsonTestStateResponse;
import com.dornerio.tbapp.models.events.EventOpenPricingPopup;
import com.dornerio.tbapp.models.events.EventOpenTest;
import com.dornerio.tbapp.models.events.EventOpenTestAnalysis;
import com.dornerio.tbapp.models.events.EventOpenTestPromotions;
import com.dornerio.tbapp.models.events.EventProductReleasePlan;
import com.dornerio.tbapp.models.events.EventRegisterTests;
import com.dornerio.tbapp.models.misc.MyTests;
import com.dornerio.tbapp.models.misc.ProductBundle;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.TestSpecificExam;
import com.dornerio.tbapp.models.vault.SavedTest;
import com.dornerio.tbapp.resource_module.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class TestListPresenter implements TestListContract {
    private TestRepository repository;
    /**
     * Holds in-progress offline saves keyed by test id. Retry replaces it wholesale, dropping
     * partial saves, so late fetch successes fail the contains check and return.
     */
    OfflineTestCache cache;
    private TestListView view;
    private TestNavigator navigator;
    private boolean dataLoaded;
    private RetryableTask retryTask;
    /**
     * Set in the constructor and in start, cleared in stop; callbacks that arrive after stop check
     * it before touching the view.
     */
    private boolean active;

    public TestListPresenter(TestListView view, TestRepository repository, TestNavigator navigator) {
        this.view = view;
        this.repository = repository;
        this.active = true;
        cache = new OfflineTestCache();
        this.navigator = navigator;
        // The anonymous task's callbacks close over repository, view and active; only success and
        // exhausted retries do any work.
        retryTask = new RetryableTask(TestListPresenter.class.getSimpleName(), 4) {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onSuccess(int statusCode, String message) {
                // The data-shown flag set below stops repeated successes from pushing the same
                // lists to the view again.
                if(!repository.isDataShown() && repository.isDataLoaded()) {
                    LinkedHashMap<String, ArrayList<ProductBundle>> data = repository.getExamBundles();
                    HashMap<String, ArrayList<Test>> listedExamWiseTests = repository.getExamTests();
                    HashMap<String, TestSpecificExam> listedExamMeta = repository.getExamMeta();

                    // Needs exam meta plus at least one non-empty map. For example, zero bundles
                    // but two exams with tests still shows data, while a null meta or both maps
                    // empty clears the adapter instead.
                    if (listedExamMeta != null && (data.size() > 0 || listedExamWiseTests.size() > 0)) {
                        if (active) {
                            view.dataLoaded(data, listedExamMeta, repository);
                            view.modifyAttemptGoogleSheet(repository.getTargetExamId());
                            // Marked shown only when the view actually received the data; an
                            // inactive screen leaves it unset so a later success can still show
                            // it.
                            repository.setDataShown(true);
                        }
                    } else
                    if (active) {
                        view.removeAdapterData();
                    }

                }
            }

            @Override
            public void onFailure(int responseCode, String message) {

            }

            @Override
            public void onRetry(int tries, int delay) {

            }

            @Override
            public void onRetriesExhausted() {
                // Picks the error text by connectivity: connected means the server failed,
                // otherwise there is no network. The text is resolved through the context of the
                // view's event-bus receiver.
                if (repository.isConnected()) {
                    if (active) {
                        view.showError(view.getEventBusReceiver().getContext().getString(R.string.server_error));
                    }
                } else {
                    if (active) {
                        view.showError(view.getEventBusReceiver().getContext().getString(R.string.network_not_found));
                    }
                }
            }
        };

        if (this.active) {
            view.modifyScheduledTabSection(this);
        }
    }

    /**
     * Each storing fetch callback calls this after adding its part, so earlier calls return here
     * until the cache reports the entry complete, whatever order the parts arrive in.
     */
    private void saveTestOffline(String id) {
        if (!cache.isComplete(id)) {
            return;
        }

        // Builds the saved record from every cached part plus the test and exam id recorded in
        // toggleSavedTest.
        SavedTest test = new SavedTest(id, cache.get(id).getResponses(), cache.get(id).getTestData(), cache.get(id).getAnswers(), cache.get(id).getTest(), cache.get(id).getExamId());
        // The handler is told the repository's result and the cache entry is dropped either way.
        if (repository.saveTest(test)) {
            // on successful save
            navigator.onTestSaved(cache.get(id).getTest());
            view.showMessage(view.getEventBusReceiver().getContext().getString(R.string.test_saved_offline));
            // The handler is read from the entry before removal; removing first would lose it.
            cache.get(id).getHandler().onResult(true);
            cache.remove(id);
        } else {
            cache.get(id).getHandler().onResult(false);
            cache.remove(id);
        }
    }

    /**
     * Used for promotion events; it only forwards the test to the view while active.
     */
    public void showTest(Test test) {
        if(active) {
            view.cancelPush(test);
        }
    }

    /**
     * Works as a toggle. An already saved test goes through a delete confirmation; otherwise the
     * test's parts are fetched and saved. The handler gets false on every failure path and after a
     * delete, and true only through saveTestOffline.
     */
    public void toggleSavedTest(Test test, ReportUiHelper<Boolean, Test> reportUiHelper) {
        if (cache == null)
            cache = new OfflineTestCache();

        if (repository.isTestSaved(test)) {
            // Only a true answer deletes the test, notifies the navigator and tells the caller the
            // test is no longer saved. A false answer changes nothing and leaves the caller's
            // handler uncalled.
            view.reloadData(new ReportUiHelper<Boolean, Object>("Delete Test", null) {
                @Override
                public void onResult(Boolean aBoolean) {
                    if (aBoolean) {
                        navigator.onTestDeleted(test);
                        repository.deleteSavedTest(test.id);
                        reportUiHelper.onResult(false);
                    }
                }
            });
            return;
        }

        ArrayList<String> offlineTestIds = repository.getSavedTestIds();
        // A null id list counts as zero saved tests. At 50 or more, for example exactly 50 saved,
        // the save is refused before any fetch starts.
        int maxDownloadLimit = 50;
        if ((offlineTestIds == null ? 0 : offlineTestIds.size()) >= maxDownloadLimit) {
            view.showError("You can save up to " + maxDownloadLimit + " tests offline");
            reportUiHelper.onResult(false);
            return;
        }
        // The entry must exist before fetching, because each success callback ignores ids not in
        // the cache.
        cache.add(test.id);
        cache.setTest(test.id, test);
        cache.setHandler(test.id, reportUiHelper);
        // The test's own selected exam wins; a null or empty value falls back to the repository's
        // current exam.
        String useExamId = test.selectedExam;
        if (TextUtils.isEmpty(useExamId)) {
            useExamId = repository.getCurrentExamId();
        }
        cache.setExamId(test.id, useExamId);

        // The first three callbacks each store one part and try to save. A null payload or an
        // error fails the save and drops the entry, so the remaining successes then return at the
        // contains check. The state callback does nothing.
        repository.fetchTestData(new ResponseCallback<EventGsonTestResponsesResponse>() {
            @Override
            public void onError(int statusCode, String testId) {
                reportUiHelper.onResult(false);
                cache.remove(testId);
            }

            @Override
            public void onSuccess(EventGsonTestResponsesResponse data) {
                // Skips responses for entries already removed, for example after another part
                // failed or retry replaced the cache, so a late success neither saves nor reports.
                if (!cache.contains(data.getId())) {
                    return;
                }

                if (data.data != null) {
                    cache.setResponses(data.getId(), data.data);
                    saveTestOffline(data.getId());
                } else {
                    reportUiHelper.onResult(false);
                    cache.remove(data.getId());
                }
            }
        }, new ResponseCallback<EventGsonTestResponse>() {
            @Override
            public void onError(int statusCode, String testId) {
                reportUiHelper.onResult(false);
                cache.remove(testId);
            }

            @Override
            public void onSuccess(EventGsonTestResponse data) {
                if (!cache.contains(data.getId())) {
                    return;
                }

                if (data.data != null) {
                    cache.setTestData(data.getId(), data.data);
                    saveTestOffline(data.getId());
                } else {
                    reportUiHelper.onResult(false);
                    cache.remove(data.getId());
                }
            }
        }, new ResponseCallback<EventGsonTestAnswersResponse>() {
            @Override
            public void onError(int statusCode, String testId) {
                reportUiHelper.onResult(false);
                cache.remove(testId);
            }

            @Override
            public void onSuccess(EventGsonTestAnswersResponse data) {
                if (!cache.contains(data.getId())) {
                    return;
                }

                if (data.data != null) {
                    cache.setAnswers(data.getId(), data.data);
                    saveTestOffline(data.getId());
                } else {
                    reportUiHelper.onResult(false);
                    cache.remove(data.getId());
                }
            }
        }, new ResponseCallback<EventGsonTestStateResponse>() {
            @Override
            public void onError(int statusCode, String testId) {

            }

            @Override
            public void onSuccess(EventGsonTestStateResponse data) {

            }
        }, test);
    }

    @Override
    public void start() {
        // The guard is needed because EventBus throws when a subscriber that is already registered
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        active = true;
        dataLoaded = false;
        // Progress stays visible until the view receives data or an error; the navigator's
        // screen-shown hook runs on each start.
        view.setProgressVisible(true);
        navigator.onScreenShown();
    }

    /**
     * Bus entry point for save toggles: the helper carries the test as its data and also serves as
     * the result handler.
     */
    public void onEventMainThread(ReportUiHelper<Boolean, Test> reportUiHelper) {
        toggleSavedTest(reportUiHelper.getData(), reportUiHelper);
    }

    @Override
    public void retry() {
        // Ignored while a run is in progress, so repeated exam changes do not stack runs. Starting
        // also resets the repository and the offline cache, which discards pending saves.
        if (!retryTask.isRunning()) {
            retryTask.start();
            repository.reset();
            dataLoaded = false;
            cache = new OfflineTestCache();
            view.setProgressVisible(true);
            navigator.onScreenShown();
        }
    }

    @Override
    public void stop() {
        active = false;
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventOpenTestPromotions e) {
        if (e != null) {
            showTest(e.test);
        }
    }

    /**
     * An exam change reloads through retry, which does nothing while a run is already in progress.
     */
    public void onEventMainThread(EventExamChange examId) {
        retry();
    }
    
    public void onEventMainThread(EventRegisterTests eventRegisterTests) {
        if (eventRegisterTests != null) {
            ReportUiHelper<Boolean, Test> test = eventRegisterTests.dataHandler;
            if (test != null) {
                // Registers the single test carried by the handler, passing its id as a
                // one-element array.
                repository.registerTests(test.getData(), new String[]{eventRegisterTests.dataHandler.getData().id});
            }
        }
    }

    /**
     * The view update depends on active, but the navigator is told regardless.
     */
    public void onEventMainThread(EventOpenTestAnalysis e) {
        if (active) {
            view.showPostLiveOverviewBundleId(e.test.id);
        }
        navigator.onAnalysisOpened(e.test);
    }

    public void onEventMainThread(EventExamMetaClicked e) {
        if (active) {
            view.modifyAttemptGoogleSheet(e.examId);
        }
    }

    /**
     * While active, each pricing event opens the rating flow on the view; the navigator is told
     * only when the event carries a bundle.
     */
    public void onEventMainThread(EventOpenPricingPopup e) {
        if (active) {
            String source = "";
            if (e.type == 1)
                source = "MockTestPage - Renew";
            else
                source = "MockTestPage - Unlock";
            view.openAppRating();
        }

        if (e != null) {
            if (e.bundle != null) {
                navigator.onPricingOpened(e.bundle);
            }
        }
    }

    public void onEventMainThread(EventOpenTest e) {
        // Stops here for a paid test with an expired subscription while active: the navigator gets
        // a renew notice and the test is not started. When inactive, this check is skipped and the
        // test proceeds.
        if (!e.test.isFree && repository.isSubscriptionExpired() && active) {
            navigator.onRenewRequired(e.test);
            view.openAppRating();
            return;
        }

        // Resumable tests that are not live go to the view with false as the second argument.
        // Other tests take the admit-card path or the same call with true.
        if (e.test.resumable && !e.test.isLiveTest()) {
            if (active) {

                // Passes the first specific exam's id, or an empty string when the array is null
                // or empty.
                view.modifySchedulePushResult(e.test.id, false, e.test.specificExams == null || e.test.specificExams.length == 0 ? "" :
                                e.test.specificExams[0].id,
                        AppUtils.joinExamNames(e.test.specificExams), e.test);
            }
            if (!e.test.resumable) {
                navigator.onTestStarted(e.test);
            } else {
                navigator.onTestResumed(e.test);
            }

        }
        else {
            // Looks up admit-card info for the test's listed exams. When it is found and the
            // user's tests ask for college information, the view shows that flow instead of the
            // schedule result.
            MyTests.ApplicationNumberInfo applicationNumberInfo = repository
                    .getMyTests().getAdmitCardExam(e.test.showAdmitCardExams);
            if (applicationNumberInfo != null && repository.getMyTests().askForCollegeInformation) {
                if (!e.test.resumable) {
                    navigator.onTestStarted(e.test);
                } else {
                    navigator.onTestResumed(e.test);
                }


                if (active) {
                    view.showPushStuff(applicationNumberInfo, e.test.id, e.isLive, repository.getMyTests(), repository.getUserInfo(), e.test);
                }
            } else {
                if (!e.test.resumable) {
                    navigator.onTestStarted(e.test);
                } else {
                    navigator.onTestResumed(e.test);
                }

                if (active) {
                    view.modifySchedulePushResult(e.test.id, true, e.test.specificExams == null || e.test.specificExams.length == 0 ? "" :
                            e.test.specificExams[0].id, AppUtils.joinExamNames(e.test.specificExams), e.test);
                }
            }

        }

    }

    public void onEventMainThread(EventProductReleasePlan eventProductReleasePlan) {
        // Notifies the navigator before showing the bundle with the current user info.
        navigator.onReleasePlanOpened(eventProductReleasePlan.bundle);
        view.showBundle(eventProductReleasePlan.bundle, repository.getUserInfo());
    }

    public void onEventMainThread(EventGsonRequestTestResponse e) {
        // Shows the response's data directly as a message.
        view.showMessage(e.data);
    }
}
