/*
 * Sends user feedback text as a POST to the feedback endpoint, adding a device description.
 * Parameters travel in the URL built by the inherited buildUrlWithParams, so the stored language
 * is added as well. Failures reach the user only as toasts.
 */
package app.api2;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.models.misc.LoadingInterface;

import app.ui3.ToastUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

public class FeedbackSender extends ApiBase {

    /**
     * The metadata block is built inside a try. If reading display metrics or building the text
     * fails, the exception goes to Crashlytics and the feedback is still sent without a "metadata"
     * parameter.
     */
    public void sendFeedback(final Context context, final String message, LoadingInterface loading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("text", message);
        params.put("medium", "android");

        // Fields are separated by "<br>" tags, which puts each one on its own line when the text
        // is shown as HTML.
        StringBuilder metaData = new StringBuilder();
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float height = displayMetrics.heightPixels;
            float width = displayMetrics.widthPixels;
            metaData.append("DeviceModel:")
                    .append(Build.MANUFACTURER)
                    .append(" ")
                    .append(Build.MODEL)
                    .append(" ")
                    .append(Build.BRAND)
                    .append("<br>");
            metaData.append("AndroidVersion:")
                    .append(Build.VERSION.SDK_INT)
                    .append("<br>");
            metaData.append("AppVersion:")
                    .append(7070011)
                    .append("<br>");
            // Pixels are divided by density to give dp; a 1920-pixel height at density 3.0 is
            // reported as 640.0dp.
            metaData.append("DeviceHeight:")
                    .append(height / displayMetrics.density)
                    .append("dp<br>");
            metaData.append("DeviceWidth:")
                    .append(width / displayMetrics.density)
                    .append("dp<br>");
            metaData.append("Density:")
                    .append(displayMetrics.density)
                    .append("<br>");
            params.put("metadata", metaData.toString());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        final String ext = "/feedback";
        final String feedbackUrl = buildUrlWithParams(ext, params);

        // Method 1 is Volley's POST.
        GsonRequest<EventSuccessSimpleGson> feedbackSender = new GsonRequest<>(
                1, feedbackUrl, EventSuccessSimpleGson.class,
                new Response.Listener<EventSuccessSimpleGson>() {
                    @Override
                    public void onResponse(EventSuccessSimpleGson response) {
                        // A reply with success false shows the server's message; a successful
                        // reply shows nothing.
                        if(!response.success)
                            ToastUtils.showToast(context, response.message);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors with no message text are dropped silently, with no toast.
                        if (error == null || error.getMessage() == null
                                || error.getMessage().isEmpty()) return;

                        ToastUtils.showToast(context, error.getMessage());
                    }
                }
        );
        feedbackSender.setRetryPolicy(retryPolicy);
        // Queued under the "/feedback" path.
        VolleyModule.INSTANCE.addToRequestQueue(feedbackSender, ext);
    }
}
