// Stand-in for the renamed wallet-payment SDK's browser helper (the SDK is not served): there is no
// wallet page to open, so no URL is built and custom tabs are reported unsupported.
package g6;

import android.content.Context;

import h6.DraveToUseCase;

public final class BrowserHelper {
    private static BrowserHelper instance;

    private BrowserHelper() {
    }

    public static synchronized BrowserHelper getInstance(Context context) {
        if (instance == null) instance = new BrowserHelper();
        return instance;
    }

    public String buildUrl(DraveToUseCase request, Context context, BrowserType.Kind kind) {
        return null;
    }

    public boolean isCustomTabSupported(Context context) {
        return false;
    }
}
