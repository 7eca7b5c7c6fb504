package privacysettings;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.AppPrefs;

/**
 * The notification, sound and vibration switches of the privacy settings screen, kept under the
 * keys AppPrefs reads them from (all on until the user turns them off).
 */
public class PrivacySettingsStore {
    private static final String NOTIFICATION_KEY = "notification_enabled";
    private static final String SOUND_KEY = "sound_enabled";
    private static final String VIBRATION_KEY = "vibration_enabled";

    private final SharedPreferences prefs;

    public PrivacySettingsStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isNotificationEnabled() {
        return prefs.getBoolean(NOTIFICATION_KEY, true);
    }

    public boolean isSoundEnabled() {
        return prefs.getBoolean(SOUND_KEY, true);
    }

    public boolean isVibrateEnabled() {
        return prefs.getBoolean(VIBRATION_KEY, true);
    }

    public void setNotificationEnabled(boolean enabled) {
        prefs.edit().putBoolean(NOTIFICATION_KEY, enabled).apply();
    }

    public void setSoundEnabled(boolean enabled) {
        prefs.edit().putBoolean(SOUND_KEY, enabled).apply();
    }

    public void setVibrateEnabled(boolean enabled) {
        prefs.edit().putBoolean(VIBRATION_KEY, enabled).apply();
    }
}
