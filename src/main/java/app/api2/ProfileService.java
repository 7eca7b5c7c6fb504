package app.api2;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.dornerio.tbapp.models.events.EventGsonConstants;
import com.dornerio.tbapp.models.events.EventGsonStudent;
import com.dornerio.tbapp.models.events.EventGsonToken;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.models.events.EventTransactionReceiptDetails;
import com.dornerio.tbapp.models.events.EventTransactionsResponse;
import com.dornerio.tbapp.models.misc.LoadingInterface;

import java.util.HashMap;
import java.util.Map;

import app.prefs.AppPrefs;
import de.greenrobot.event.EventBus;

/**
 * The signed-in student's profile on the server (Volley): reads the student after sign-on and
 * stores it, updates profile fields, the FCM token and the session token, and loads the profile
 * constants and the student's transactions. Results go to the EventBus, as the screens expect.
 */
public class ProfileService extends ApiBase {

    // Profile fields, as updateProfile sends them.
    public static final String KEY_NAME = "name";
    public static final String KEY_PIN = "pin";
    public static final String KEY_DOB = "dob";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_DEGREES = "degrees";
    public static final String KEY_TB_LANG = "tbLang";

    private static final String STUDENT_PATH = "/students/me";

    /**
     * Reads the signed-in student, stores it in AppPrefs and posts it (EventGsonStudent), then ends
     * the loading. The callers also pass the remaining life of the token just stored and the
     * sign-on details (kind, then key/value pairs); the request itself needs neither.
     */
    public void fetchStudentDetails(final String tag, final Context context, final LoadingInterface li,
                                    long tokenSeconds, String... signOnDetails) {
        String url = buildUrl(STUDENT_PATH);
        GsonRequest<EventGsonStudent> req = new GsonRequest<>(Request.Method.GET, url, EventGsonStudent.class,
                response -> {
                    if (response.success && response.data != null) {
                        AppPrefs.saveStudent(response.data);
                    }
                    EventBus.getDefault().post(response);
                    li.endLoading();
                },
                error -> {
                    li.endLoading();
                    handleError(context, tag, error, true);
                });
        req.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(req, STUDENT_PATH);
    }

    /** The student's profile right after sign-up; the same request as fetchStudentDetails. */
    public void loadProfile(String tag, Context context, LoadingInterface li, long tokenSeconds, String[] signOnDetails) {
        fetchStudentDetails(tag, context, li, tokenSeconds, signOnDetails);
    }

    /** Sends the changed profile fields (KEY_*); success posts EventSuccess PROFILE_UPDATED. */
    public void updateProfile(final Context context, Map<String, String> fields, final LoadingInterface li) {
        String url = buildUrl(STUDENT_PATH + "/partial", new HashMap<>(fields));
        GsonRequest<EventSuccessSimpleGson> req = new GsonRequest<>(Request.Method.POST, url, EventSuccessSimpleGson.class,
                response -> {
                    li.endLoading();
                    handleSuccessResponse(context, response, EventSuccess.TYPE.PROFILE_UPDATED);
                },
                error -> {
                    li.endLoading();
                    handleError(context, STUDENT_PATH + "/partial", error, true, false);
                });
        req.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(req, STUDENT_PATH);
    }

    /** Registers the device's FCM token with the student. */
    public void updateFcmId(final Context context, String fcmId, final LoadingInterface li) {
        if (TextUtils.isEmpty(fcmId)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("fcmId", fcmId);
        String url = buildUrl(STUDENT_PATH, params);
        GsonRequest<EventSuccessSimpleGson> req = new GsonRequest<>(Request.Method.PUT, url, EventSuccessSimpleGson.class,
                response -> li.endLoading(),
                error -> {
                    li.endLoading();
                    handleError(context, STUDENT_PATH, error, false, false);
                });
        VolleyModule.INSTANCE.addToRequestQueue(req, STUDENT_PATH);
    }

    /**
     * Renews the session token and stores it; the new token is posted (EventGsonToken). A run
     * from the background shows no error message.
     */
    public void fetchToken(final Context context, final boolean fromBackground) {
        String url = buildUrl("/signon/token");
        GsonRequest<EventGsonToken> req = new GsonRequest<>(Request.Method.GET, url, EventGsonToken.class,
                response -> {
                    if (response.success && response.data != null && !TextUtils.isEmpty(response.data.token)) {
                        AppPrefs.saveServerToken(response.data.token, response.data.tokenExpiry);
                    }
                    EventBus.getDefault().post(response);
                },
                error -> handleError(context, "/signon/token", error, true, !fromBackground));
        VolleyModule.INSTANCE.addToRequestQueue(req, "/signon/token");
    }

    /** The constants of the profile form (categories, degrees...). */
    public void fetchConstants(final Context context, final ResponseCallback<EventGsonConstants> callback) {
        String url = buildUrl("/students/constants");
        GsonRequest<EventGsonConstants> req = new GsonRequest<>(Request.Method.GET, url, EventGsonConstants.class,
                callback::onSuccess,
                error -> callback.onError(error.networkResponse != null ? error.networkResponse.statusCode : 0,
                        handleError(context, "/students/constants", error, false, false)));
        VolleyModule.INSTANCE.addToRequestQueue(req, "/students/constants");
    }

    /** The student's money transactions, posted for the transactions screen (null on failure). */
    public void fetchTransactions(final Context context, final LoadingInterface li) {
        String url = buildUrl("/transactions");
        GsonRequest<EventTransactionsResponse> req = new GsonRequest<>(Request.Method.GET, url, EventTransactionsResponse.class,
                response -> {
                    if (li != null) li.endLoading();
                    EventBus.getDefault().post(response.data);
                },
                error -> {
                    if (li != null) li.endLoading();
                    handleError(context, "/transactions", error, true);
                });
        VolleyModule.INSTANCE.addToRequestQueue(req, "/transactions");
    }

    /** The receipt of one transaction, posted for the receipt screen. */
    public void fetchReceiptDetails(final Context context, String transactionId, final LoadingInterface li) {
        String path = "/transactions/" + transactionId;
        if (li != null) li.startLoading("");
        GsonRequest<EventTransactionReceiptDetails> req = new GsonRequest<>(Request.Method.GET, buildUrl(path),
                EventTransactionReceiptDetails.class,
                response -> {
                    if (li != null) li.endLoading();
                    EventBus.getDefault().post(response.data);
                },
                error -> {
                    if (li != null) li.endLoading();
                    handleError(context, path, error, true);
                });
        VolleyModule.INSTANCE.addToRequestQueue(req, path);
    }
}
