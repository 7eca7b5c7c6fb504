/*
 * Sends analytics events to Mixpanel through one shared, lazily created MixpanelAPI client. Either
 * init or the first track call creates the client, and track drops any event whose property map is
 * null or empty.
 */
package com.dornerio.tbapp.analytics;

import android.content.Context;

import java.util.HashMap;

class MixpanelTracker {
    static com.mixpanel.android.mpmetrics.MixpanelAPI mixpanelInstance;
    static Context appContext;
    private static AnalyticsRouter.AnalyticsProvider provider = AnalyticsRouter.AnalyticsProvider.MIX_PANEL;

    public static void init(Context context) {
        if (mixpanelInstance == null)
            mixpanelInstance = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(context, getMixpanelToken(), true);
        MixpanelTracker.appContext = context;
    }

    public static void track(String eventName, HashMap<String, Object> attr, Context context) {

        try {

            if ( mixpanelInstance == null) {
                mixpanelInstance = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(context, getMixpanelToken(), true);
            }

            if (attr == null || attr.size() == 0)
                return;

            // A map holding the key "empty" is cleared in place. The event is then sent with no
            // properties, and the caller's map is left empty as well.
            if (attr.containsKey("empty")) {
                attr.clear();
            }
            mixpanelInstance.trackMap(eventName, attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getMixpanelToken() {
        return "YOUR_MIXPANEL_TOKEN";
    }
}
