package app.api2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.models.misc.LoadingInterface;

import app.ui3.ToastUtils;

import java.util.HashMap;

/**
 * Sends user feedback to "/feedback" as a POST, with device details added as metadata when they
 * can be read.
 */
public class FeedbackSender extends ApiBase {

    public void sendFeedback(final Context context, final String msg, final LoadingInterface loadingInterface) {

        HashMap<String, String> params = new HashMap<>();
        params.put("text", msg);
        params.put("medium", "android");
        final StringBuilder metadata = new StringBuilder();

        // If reading the device details throws, the error goes to Crashlytics and the feedback is
        // still sent, only without the "metadata" parameter.
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Pixels divided by density give dp; for example 1080 px at density 2.625 is about
            // 411.4 dp.
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
            float screenHeightDp = displayMetrics.heightPixels / displayMetrics.density;
            int androidVersion = Build.VERSION.SDK_INT;

            metadata.append("DeviceModel:");
            metadata.append(Build.MANUFACTURER + " " + Build.MODEL + " " + Build.BRAND);
            // Entries are joined with "<br>" rather than newlines.
            metadata.append("<br>");

            metadata.append("AndroidVersion:");
            metadata.append(androidVersion);
            metadata.append("<br>");

            metadata.append("AppVersion:");
            metadata.append(7070011);
            metadata.append("<br>");

            metadata.append("DeviceHeight:");
            metadata.append(screenHeightDp);
            metadata.append("dp");
            metadata.append("<br>");

            metadata.append("DeviceWidth:");
            metadata.append(screenWidthDp);
            metadata.append("dp");
            metadata.append("<br>");

            metadata.append("Density:");
            metadata.append(displayMetrics.density);
            metadata.append("<br>");

            // The metadata is only added once every entry has been appended, so a failure part way
            // never sends a partial string.
            params.put("metadata", metadata.toString());
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

        String url = buildUrl("/feedback", params);
        // 1 = POST
        GsonRequest request = new GsonRequest<EventSuccessSimpleGson>(1, url, EventSuccessSimpleGson.class, new j6.p_2.b_2<EventSuccessSimpleGson>() {
            @Override
            public void b(EventSuccessSimpleGson result) {

                // A request that succeeds but reports success as false shows the server's message
                // to the user; a successful send shows nothing.
                if (!result.success) {
                    ToastUtils.showToast(context, result.message);
                }

            }
        }, new j6.p_2.a_2() {
            @Override
            public void a(j6.u_2 error) {
                // Errors with a null or empty message are dropped with no toast.
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.showToast(context, error.getMessage());
                }
            }
        });
        request.U(getTestDetailsQuery);


        // The "/feedback" tag is passed so requests queued here can be found by that tag.
        VolleyModule.INSTANCE.addTaggedRequest(request, "/feedback");
    }

}
