/*
 * Reports a sign-in or sign-up analytics event, taking its name from the AnalyticsEvent passed in.
 * Its attributes are the medium, user id, screen, client and the stored preferred language. The
 * Branch and WebEngage getters return the map rebuilt by getAttributes, and getEntityBundle copies
 * that map into a Bundle kept on the instance.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsEvent;
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;

import app.prefs.AppPrefs;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SignInUpEvent extends BaseAnalyticsEvent {
    public String medium;
    public String userId;
    public AnalyticsEvent eventType;
    private String screen;
    private String client = "DemoClient";
    Bundle bundle = new Bundle();

    public SignInUpEvent(AnalyticsEvent eventType, String medium, String userId, String screen, String client) {
        this.medium = medium;
        this.userId = userId;
        this.eventType = eventType;
        this.screen = screen;
        this.client = client;
    }

    @Override
    public Bundle getEntityBundle() {
        for(Map.Entry<String, Object> entry: (Set<Map.Entry<String, Object>>) getAttributes().entrySet()) {
            bundle.putString(entry.getKey(),(String)entry.getValue());
        }

        return bundle;
    }

    @Override
    public String getEventName() {
        // eventType must be non-null; EVENT_SIGN_IN gives "signIn" and every other AnalyticsEvent
        // value gives "signUp".
        return eventType.equals(AnalyticsEvent.EVENT_SIGN_IN) ? "signIn" : "signUp";
    }

    @Override
    public HashMap<String, Object> getBranchAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap<String, Object> getWebEngageAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap getAttributes() {
        attributes = new HashMap();
        putAttribute("medium", medium);
        putAttribute("userID", userId);
        putAttribute("screen", screen);
        putAttribute("client", client);
        putAttribute("language", AppPrefs.getPrefLanguage());
        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsProvider provider) {
        switch (provider) {
            case FIREBASE:
            case BRANCH:
            case FB:
            case MIX_PANEL:
            case WEB_ENGAGE:
                return true;
            default:
                return false;
        }
    }
}
