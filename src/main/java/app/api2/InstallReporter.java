/*
 * Reports an app install to the server once, and keeps the request URL so a failed report can be
 * sent again later. trackInstall builds the install URL from the installation id and referrer
 * data. sendInstall posts it, clears the saved "install_api" preference on success, and saves the
 * URL on failure so that sendPendingInstall can send it again. Devices that look like emulators or
 * x86 systems never send, and their saved URL is cleared.
 */
package app.api2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.prefs.AppPrefs;

import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

public class InstallReporter extends ApiBase {

    public void trackInstall(final Context context, final String tapfiliateId, final String referrer) {
        // InstallationId throws if its file cannot be read or written; an empty id ends the report
        // here, before any URL is built.
        final String deviceId = InstallationId.getId(context);
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        // The anonymous subclass fills the map in an instance initializer. The referrer is put
        // even when it is null, while tapfiliateId is added only when present.
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("deviceId", deviceId);
            put("medium", "android");
            put("referrer", referrer);
        }};
        if (tapfiliateId != null) {
            params.put("tapfiliateId", tapfiliateId);
        }

        String ext = "/app-install";
        // The inherited builder also adds the stored language parameter to the install URL.
        String installApi = buildUrlWithParams(ext, params);
        sendInstall(installApi);
    }

    /**
     * Sends the URL saved by an earlier failed attempt, as returned by AppPrefs.getInstallApi.
     */
    public void sendPendingInstall() {
        String installApi = AppPrefs.getInstallApi();
        sendInstall(installApi);
    }

    private void sendInstall(final String installApi) {
        // On an emulator or x86 device, any saved URL is removed, so no later retry is attempted.
        if (isX86() || isEmulator()) {
            AppPrefs.removePref("install_api");
            return;
        }

        GsonRequest<EventSuccessSimpleGson> feedbackSender = new GsonRequest<>(
                1, installApi, EventSuccessSimpleGson.class,
                new Response.Listener<EventSuccessSimpleGson>() {
                    @Override
                    public void onResponse(EventSuccessSimpleGson response) {
                        AppPrefs.removePref("install_api");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Saves the full URL, parameters included, for a later sendPendingInstall.
                        AppPrefs.saveInstallApi(installApi);
                    }
                }
        );
        feedbackSender.setRetryPolicy(retryPolicy);
        // Queued without a tag.
        VolleyModule.INSTANCE.addToRequestQueue(feedbackSender);
    }

    private boolean isEmulator() {
        // Guesses an emulator from Build strings such as a "generic" or "unknown" fingerprint, SDK
        // model names, or a Genymotion manufacturer. Any single match is enough.
        boolean result = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion");

        if (result) return true;
        // A generic brand counts only when the device name is generic too.
        result |= Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
        if (result) return true;
        return result | "google_sdk".equals(Build.PRODUCT);
    }

    private boolean isX86() {
        // Checks the JVM's "os.version" property, which on Android holds the kernel version
        // string, for "x86".
        String os = System.getProperty("os.version");
        return os != null && os.contains("x86");
    }
}
