package app.api2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;

import app.prefs.AppPrefs;

import java.util.HashMap;

/**
 * Install Reporter.
 */
public class InstallReporter extends ApiBase {

    /**
     * On success the pending install URL is removed; on failure it is saved so sendPendingInstall
     * can retry it later.
     */
    private void sendInstall(final String url) {
        // Installs are not reported from emulators or x86 systems.
        if(isX86() || isEmulator()) {
            AppPrefs.removePref("install_api");
            return;
        }
        else {
            // 1 = POST
            GsonRequest request = new GsonRequest<EventSuccessSimpleGson>(1, url, EventSuccessSimpleGson.class, new j6.p_2.b_2<EventSuccessSimpleGson>() {
                @Override
                public void b(EventSuccessSimpleGson result) {
                    AppPrefs.removePref("install_api");
                }
            }, new j6.p_2.a_2() {
                @Override
                public void a(j6.u_2 error) {
                    AppPrefs.saveInstallApi(url);
                }
            });
            request.U(getTestDetailsQuery);
            VolleyModule.INSTANCE.addRequest(request);
        }
    }
    /**
     * Checks build fields for values typical of emulators; the first match ends the check.
     */
    private boolean isEmulator() {
        boolean result = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion");
        if (result) return true;
        result |= Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
        if (result) return true;
        result |= "google_sdk".equals(Build.PRODUCT);
        return result;
    }

    private boolean isX86(){
        // The kernel version string is used as a hint that the system is x86.
        String vers = System.getProperty("os.version");
        return (vers != null && vers.contains("x86"));
    }

    public void trackInstall(final Context context, String tapfieliateId, final String referrer) {
        final String deviceId = InstallationId.getId(context);
        // Without an installation id the install is not reported at all.
        if (TextUtils.isEmpty(deviceId)) return;

        HashMap<String, String> params = new HashMap<String, String>() {{
            put("deviceId", deviceId);
            put("medium", "android");
            put("referrer", referrer);
        }};
        // The affiliate id is only sent when it is present; the referrer is always sent, even when
        // null.
        if (tapfieliateId != null) {
            params.put("tapfiliateId", tapfieliateId);
        }
        String url = buildUrl("/app-install", params);
        sendInstall(url);
    }

    public void sendPendingInstall() {
        // If no URL was saved, null is passed on and the request is still built with it.
        String url = AppPrefs.getInstallApi();
        sendInstall(url);
    }

}
