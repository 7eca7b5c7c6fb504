// Stand-in for the CustomerGlu SDK's main class (campaigns and rewards shown in a WebView), under its
// obfuscated name (eb.a_2). The CustomerGlu service can't be had here: the SDK starts, but
// registration reports failure, so the app never opens a campaign.
package eb;

import android.content.Context;

import java.util.Map;

public class a_2 {

    private static a_2 instance;
    private static Context appContext;
    private boolean analyticsEnabled;

    /** getInstance */
    public static synchronized a_2 E() {
        if (instance == null) instance = new a_2();
        return instance;
    }

    /** Initializes the SDK with the application context. */
    public static void H(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Turns the SDK's analytics events on or off. */
    public void x(boolean enabled) {
        analyticsEnabled = enabled;
    }

    /** Shows the SDK's entry points on the current screen: none without a registered user. */
    public void s(Context context) {
    }

    /** Registers the user; the service isn't reachable, so the listener hears of a failure. */
    public void R(Context context, Map<String, Object> userAttributes, hb.a_2 listener) {
        listener.b("CustomerGlu service not available");
    }

    /** Opens a campaign by id or tag: needs a registered user, so nothing opens. */
    public void K(Context context, String campaignIdOrTag, boolean autoClose) {
    }
}
