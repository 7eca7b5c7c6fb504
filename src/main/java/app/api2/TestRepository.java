/*
 * Fetches one test's content, answers, saved responses and state from paths under "/tests/" plus
 * the test id given to the constructor. Every fetch follows the same path: a GET GsonRequest
 * queued on VolleyModule, a response handler that prepares the data and tags it with the test id,
 * and an error handler that turns the VolleyError into a message. Each handler reports to the
 * caller's ResponseCallback and then posts the event to the default EventBus, so both kinds of
 * listener see every outcome, failures included.
 */
package app.api2;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.events.EventGsonTestAnswersResponse;
import com.dornerio.tbapp.models.events.EventGsonTestResponse;
import com.dornerio.tbapp.models.events.EventGsonTestResponsesResponse;
import com.dornerio.tbapp.models.events.EventGsonTestStateResponse;
import com.dornerio.tbapp.models.misc.Section;
import com.dornerio.tbapp.models.misc.TestAnswer;
import com.dornerio.tbapp.models.misc.TestQuestion;
import com.dornerio.tbapp.models.misc.TestResponse;
import com.dornerio.tbapp.models.misc.TestToTake;
import com.dornerio.tbapp.resource_module.R;

import de.greenrobot.event.EventBus;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class TestRepository extends ApiBase {

    private int retryCount;

    private String testId;
    private String logTag = this.getClass().getSimpleName();

    private String pendingUrl          = null;
    private String pendingKey          = null;
    private String stateKey;
    private Map<String, TestResponse> testResponses;

    public TestRepository(String testId) {
        this.testId = testId;
        init();
    }

    /**
     * Root for all four requests; testId "42" gives "/tests/42".
     */
    private String buildTestPath() {
        return "/tests/" + testId;
    }

    private void init() {
        testResponses = new HashMap<>();
        stateKey      = "s~1~q~3";

        retryCount = 0;
    }

    /**
     * Queues a GET for the test's answers; the lambdas route the result to the two handlers below.
     */
    public void fetchAnswers(final Context context, final ResponseCallback<EventGsonTestAnswersResponse> callback) {
        final String path = buildTestPath() + "/answers";
        final String url  = buildUrl(path);
        GsonRequest<EventGsonTestAnswersResponse> gsonRequest = new GsonRequest<>(0, url, EventGsonTestAnswersResponse.class,
          (response) -> handleAnswersResponse(callback, response),
          (error) -> handleAnswersError(context, path, callback, error)
        );

        gsonRequest.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
    }

    private void handleAnswersResponse(final ResponseCallback<EventGsonTestAnswersResponse> callback, EventGsonTestAnswersResponse response) {
        if (response.success) {
            // Every answer in the returned map is stripped before the callback sees it, and the
            // response is then stamped with this repository's test id.
            for (TestAnswer testAnswer : response.data.values()) {
                testAnswer.stripAll();
            }
            response.setId(testId);

            callback.onSuccess(response);
        } else {
            // On failure, a non-empty id on the response is given to onError in place of the
            // message. Only when the id is empty does response.message go through.
            if (!TextUtils.isEmpty(response.getId())) {
                callback.onError(0, response.getId());
            } else {
                callback.onError(0, response.message);
            }
        }
        EventBus.getDefault().post(response);
    }


    private void handleAnswersError(final Context context, final String path, final ResponseCallback<EventGsonTestAnswersResponse> callback, VolleyError error) {
        // handleError produces the user-facing text; isNetworkError provides the code that
        // callback.onError takes before that text.
        String errMsg = super.handleError(context, path, error, true, false);
        callback.onError(isNetworkError(error), errMsg);
        EventBus.getDefault().post(new EventGsonTestAnswersResponse(errMsg));
    }

    public void fetchTest(final Context context, final ResponseCallback<EventGsonTestResponse> callback) {
        final String path = buildTestPath();
        final String url  = buildUrl(path);
        // The handler gets the full URL as well as the callback, so an empty test can be logged
        // with the exact address it came from.
        GsonRequest<EventGsonTestResponse> gsonRequest = new GsonRequest<>(0, url, EventGsonTestResponse.class,
          (response) -> handleTestResponse(context, url, callback, response),
          (error) -> handleTestError(context, path, callback, error)
        );

        gsonRequest.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
    }

    private void handleTestResponse(Context context, String url, ResponseCallback<EventGsonTestResponse> callback, EventGsonTestResponse response) {
        // test is obtained
        if (response == null) {
            // A null parse result is replaced with an error event built from a string resource.
            // Crashlytics records it with the test id as a custom key, so the code below never
            // sees null.
            String errorMsg = context.getString(R.string.empty_data_from_server);
            response = new EventGsonTestResponse(errorMsg);

            FirebaseCrashlytics.getInstance().setCustomKey("testId", testId);
            FirebaseCrashlytics.getInstance().recordException(new Exception(errorMsg));
        } else {
            TestToTake data = response.data;
            if (data != null && data.sections != null) {
                for (Section section : data.sections) {
                    // Positions restart at 1 in each section: with two sections of 3 and 2
                    // questions, the positions are 1,2,3 then 1,2.
                    int i = 0;
                    for (TestQuestion testQuestion : section.questions) {
                        testQuestion.position = ++i;
                        testQuestion.stripAll();
                    }
                }
            } else {
                // Missing data or sections are only logged; the response still goes on to the
                // callback and the bus.
                AppUtils.logError("Empty test for url " + url);
            }
        }

        // send updates if needed
        if (callback != null) {
            if (response.success) {
                response.setId(testId);
                callback.onSuccess(response);
            } else {
                callback.onError(0, response.message);
            }
        }
        EventBus.getDefault().post(response);
    }

    private void handleTestError(Context context, String path, ResponseCallback<EventGsonTestResponse> callback, VolleyError error) {
        String errMsg = super.handleError(context, path, error, true, false);
        callback.onError(isNetworkError(error), errMsg);
        EventBus.getDefault().post(new EventGsonTestResponse(errMsg));
    }

    public void fetchResponses(Context context, final ResponseCallback<EventGsonTestResponsesResponse> callback) {
        final String path = buildTestPath() + "/responses";
        final String url  = buildUrl(path);
        // A separate Volley queue is created only to clear its disk cache, then stopped. The
        // clearing happens before the responses request is added to VolleyModule's queue.
        com.android.volley.RequestQueue cacheQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        cacheQueue.getCache().clear();
        cacheQueue.stop();

        GsonRequest<EventGsonTestResponsesResponse> gsonRequest = new GsonRequest<>(0, url, EventGsonTestResponsesResponse.class,
          (response) -> handleResponsesResponse(callback, response),
          (error) -> handleResponsesError(context, path, callback, error)
        );

        gsonRequest.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
    }

    private void handleResponsesResponse(final ResponseCallback<EventGsonTestResponsesResponse> callback, EventGsonTestResponsesResponse response) {
        if (response.success) {
            // As in the other handlers, the id is set only when the server reports success.
            response.setId(testId);
            callback.onSuccess(response);
        } else {
            callback.onError(0, response.message);
        }
        EventBus.getDefault().post(response);
    }

    private void handleResponsesError(Context context, String path, final ResponseCallback<EventGsonTestResponsesResponse> callback, VolleyError error) {
        String errMsg = super.handleError(context, path, error, true, false);
        callback.onError(isNetworkError(error), errMsg);
        EventBus.getDefault().post(new EventGsonTestResponsesResponse(errMsg));
    }

    public void fetchState(final Context context, final ResponseCallback<EventGsonTestStateResponse> callback) {
        // The single client=android pair goes through buildUrlWithParams, not the buildUrl used by
        // the other three requests.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("client", "android");

        final String path = buildTestPath() + "/state";
        final String url  = buildUrlWithParams(path, headers);
        GsonRequest<EventGsonTestStateResponse> gsonRequest = new GsonRequest<>(0, url, EventGsonTestStateResponse.class,
          (response) -> handleStateResponse(callback, response),
          (error) -> handleStateError(context, path, callback, error)
        );

        gsonRequest.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
    }

    private void handleStateResponse(final ResponseCallback<EventGsonTestStateResponse> callback, EventGsonTestStateResponse response) {
        // Here the test id is set before the success check, so a failed state response posted to
        // the bus carries the id too.
        response.setId(testId);
        if (response.success) {
            callback.onSuccess(response);
        } else {
            callback.onError(0, response.message);
        }
        EventBus.getDefault().post(response);
    }

    private void handleStateError(Context context, String path, final ResponseCallback<EventGsonTestStateResponse> callback, VolleyError error) {
        String errMsg = super.handleError(context, path, error, true, false);
        callback.onError(isNetworkError(error), errMsg);
        EventBus.getDefault().post(new EventGsonTestStateResponse(errMsg));
    }

}
