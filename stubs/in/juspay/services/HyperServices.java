// Stand-in for the Juspay HyperSDK: no payment service is reached; nothing is paid.
package in.juspay.services;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

public class HyperServices {

    /** Nothing is set up: there is no payment page to show in container. */
    public HyperServices(FragmentActivity activity, ViewGroup container) {
    }

    /** Warms up nothing: there is no SDK to download. */
    public static void preFetch(Context context, JSONObject request) {
    }

    /** Takes a request for the payment SDK; nothing handles it, so no payment ever completes. */
    public void process(JSONObject request) {
    }
}
