// Stand-in for the Juspay HyperSDK: no payment service is reached; nothing is paid. A payment request
// ends as the SDK's payment page does when it is left unpaid (backpressed): the activity the app handed
// in is sent back, and the app takes that as an unpaid payment.
package in.juspay.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

public class HyperServices {

    private final FragmentActivity activity;

    /** There is no payment page to show in container; the activity gets the outcome of each payment. */
    public HyperServices(FragmentActivity activity, ViewGroup container) {
        this.activity = activity;
    }

    /** Warms up nothing: there is no SDK to download. */
    public static void preFetch(Context context, JSONObject request) {
    }

    /**
     * Takes a request for the payment SDK. A transaction (an action "...Txn" other than the UPI apps query) is never
     * paid: its page closes unpaid, as a back press on the activity, once the app's current work is done. Other
     * actions (initiate, wallet set-up, balances) have nothing to answer: the app registered no callback for them.
     */
    public void process(JSONObject request) {
        JSONObject payload = request.optJSONObject("payload");
        String action = payload == null ? "" : payload.optString("action");
        if (!action.endsWith("Txn") || payload.optBoolean("getAvailableApps")) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing()) activity.getOnBackPressedDispatcher().onBackPressed();
        });
    }
}
