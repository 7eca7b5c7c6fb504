/*
 * Fetches a product's release plan and reports the result twice, through the caller's
 * ResponseCallback and as an EventReleasePlan posted on the default EventBus, on success and on
 * failure.
 */
package app.api2;

import android.content.Context;

import com.dornerio.tbapp.models.events.EventReleasePlan;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import app.ui3.ToastUtils;

public class ReleasePlanApi extends ApiBase {

    public void fetchReleasePlan(final Context c, String productId, final ResponseCallback<EventReleasePlan> responseCallback) {
        // An empty query map, so the URL carries only the action path.
        HashMap<String,String> queryMap = new HashMap<String,String>(){{}};
        String action = "/products/" + productId + "/releasePlan";
        String url = buildUrl(action,queryMap);

        Request request = new GsonRequest<>(
                0,
                url,
                EventReleasePlan.class,
                new Response.Listener<EventReleasePlan>() {
                    @Override
                    public void onResponse(EventReleasePlan gson) {
                        if (gson.success) {
                            // Success goes only to onSuccess; the same event is then also posted
                            // below.
                            responseCallback.onSuccess(gson);
                        } else {
                            ToastUtils.showToast(c, gson.message);
                            // A server-reported failure uses error code 0 and also shows the
                            // message as a toast.
                            responseCallback.onError(0, gson.message);

                        }
                        EventBus.getDefault().post(gson);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = handleErrorWithOptions(c, action, error, true, false);
                        // For transport errors the code comes from isNetworkError, letting callers
                        // tell those apart from the 0 used for server-reported failures.
                        responseCallback.onError(isNetworkError(error), message);
                        // The error is posted as a failed EventReleasePlan (success stays false)
                        // carrying the same message, so bus subscribers to release plans see it too.
                        EventReleasePlan failure = new EventReleasePlan();
                        failure.message = message;
                        EventBus.getDefault().post(failure);
                    }
                });
        // Uses ApiBase's shared retry policy.
        request.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(request, action);
    }

}
