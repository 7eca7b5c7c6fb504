package debug;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Intent for the debug screen that ProfileSettingsFragment opens after six taps on the version row
 * by a staff account. The app has no debug screen of its own, so this opens the system's developer
 * options.
 */
public final class DebugIntents {

    private DebugIntents() {
    }

    public static Intent createIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
    }
}
