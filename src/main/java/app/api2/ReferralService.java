/*
 * Two GETs read the referral list. One hands the result to a callback; the other ends the loading
 * indicator and posts the result on the EventBus. A POST to the same URL redeems a code. Every
 * request uses PATH both as its queue tag and as the label for handleError.
 */
package app.api2;

import android.content.Context;

import com.android.volley.Request;
import com.dornerio.tbapp.models.events.EventGsonReferralsResponse;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.models.misc.LoadingInterface;

import app.prefs.AppPrefs;
import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * The students the signed-in student referred (Volley), handed to a callback or posted on the
 * EventBus for the referral screens.
 */
public class ReferralService extends ApiBase {

    /**
     * Serves as the URL suffix, the queue tag and the error label.
     */
    private static final String PATH = "/students/me/referrals";

    private String referralsUrl() {
        // Builds the URL from the stored base URL rather than through buildUrl, with the API
        // version fixed here. It is read on each call, so a changed base URL applies to the next
        // request.
        return AppPrefs.getApiBaseUrl() + "/api/v1" + PATH;
    }

    /**
     * On failure the callback gets the HTTP status, or 0 when no response came back, together with
     * the value handleError returns.
     */
    public void fetchReferralsWithCallback(final Context context, final ResponseCallback<EventGsonReferralsResponse> callback) {
        GsonRequest<EventGsonReferralsResponse> req = new GsonRequest<>(Request.Method.GET, referralsUrl(),
                EventGsonReferralsResponse.class,
                callback::onSuccess,
                error -> callback.onError(error.networkResponse != null ? error.networkResponse.statusCode : 0,
                        handleError(context, PATH, error, false, false)));
        req.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(req, PATH);
    }

    /**
     * li must not be null, since both branches call it without a check.
     */
    public void fetchReferrals(final Context context, final LoadingInterface li) {
        GsonRequest<EventGsonReferralsResponse> req = new GsonRequest<>(Request.Method.GET, referralsUrl(),
                EventGsonReferralsResponse.class,
                response -> {
                    // The loading ends before the post, so the indicator stops even if no
                    // subscriber takes the event.
                    li.endLoading();
                    EventBus.getDefault().post(response);
                },
                error -> {
                    // The error path also ends the loading, so the loader never stays up after a
                    // failure.
                    li.endLoading();
                    handleError(context, PATH, error, true, false);
                });
        req.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(req, PATH);
    }

    /** Applies a friend's referral code to the signed-in student (POST code to the referrals path). */
    public void redeemReferralCode(final Context context, String code, final ResponseCallback<EventSuccessSimpleGson> callback) {
        // The code goes to GsonRequest in its params map instead of being built into the URL.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        // This POST shares the URL of the list GETs; only the method tells them apart.
        GsonRequest<EventSuccessSimpleGson> req = new GsonRequest<>(Request.Method.POST, referralsUrl(),
                EventSuccessSimpleGson.class, params,
                callback::onSuccess,
                error -> callback.onError(error.networkResponse != null ? error.networkResponse.statusCode : 0,
                        handleError(context, PATH, error, false, false)));
        req.setRetryPolicy(retryPolicy);
        // Shares the PATH tag with the two reads.
        VolleyModule.INSTANCE.addToRequestQueue(req, PATH);
    }
}
