/*
 * Sends one analytics event per settings switch, built with the same event name and category each
 * time, with the switch and its new state in the attributes.
 */
package privacysettings;

import android.content.Context;

import app.analytics.NotificationEventAttributes;
import app.analytics.events.NotificationEvent;
import com.dornerio.tbapp.analytics.AnalyticsRouter;

/** Reports each switch of the privacy settings screen as a "privacy_settings_toggled" event. */
public class PrivacySettingsTracker {
    private static final String EVENT_NAME = "privacy_settings_toggled";

    private final Context context;

    public PrivacySettingsTracker(Context context) {
        this.context = context;
    }

    public void trackNotificationToggled(boolean enabled) {
        track("notification", enabled);
    }

    public void trackSoundToggled(boolean enabled) {
        track("sound", enabled);
    }

    public void trackVibrateToggled(boolean enabled) {
        track("vibrate", enabled);
    }

    /**
     * For example, trackSoundToggled(false) sends entity id "sound" with label "off", under
     * category "privacy_settings".
     */
    private void track(String setting, boolean enabled) {
        NotificationEventAttributes attributes = new NotificationEventAttributes();
        attributes.setCategory("privacy_settings");
        attributes.setEntityId(setting);
        attributes.setLabel(enabled ? "on" : "off");
        AnalyticsRouter.trackEvent(new NotificationEvent(attributes, EVENT_NAME), context);
    }
}
