package app.settings2

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.api2.SignonRequests
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.misc.LoadingInterface

/**
 * The account settings a screen (screenName) changes: the app theme (0 light, 1 dark) and, across
 * the restart a theme change needs, whether it just changed and where the settings list was
 * scrolled to.
 */
class AccountSettings(context: Context, screenName: String) {

    /** The app's own preferences, where the notification code reads these switches. */
    private val appPrefs = context.applicationContext.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE)

    private val prefs = context.applicationContext.getSharedPreferences("account_settings", Context.MODE_PRIVATE)

    private val appContext: Context = context.applicationContext

    /** Sends the password change; the outcome comes back as an EventSuccess (CHANG_PASSWORD_SETTINGS / _INCORRECT). */
    fun showDialog(oldPassword: String, newPassword: String) =
        SignonRequests(appContext).changePassword(oldPassword, newPassword, LoadingInterface.DUMMY)

    /** Saves the chosen theme as the user's own choice and applies it. */
    fun setThemeMode(mode: Int) {
        AppPrefs.setThemeMode(mode)
        AppCompatDelegate.setDefaultNightMode(
            if (mode == 1) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    fun setLevel(mode: Int) = setThemeMode(mode)

    /** The theme in use: 1 dark, anything else light. */
    fun getSavedCount(): Int = AppPrefs.getThemeMode()

    fun saveThemeAndScroll(changed: Boolean, scroll: Int) {
        prefs.edit().putBoolean(KEY_CHANGED, changed).putInt(KEY_SCROLL, scroll).apply()
    }

    fun isThemeChangedRecently(): Boolean = prefs.getBoolean(KEY_CHANGED, false)

    fun getScrollPosition(): Int = prefs.getInt(KEY_SCROLL, 0)

    fun isNotificationEnabled(): Boolean = AppPrefs.isNotificationEnabled()

    fun isSoundEnabled(): Boolean = AppPrefs.isSoundEnabled()

    fun isVibrateEnabled(): Boolean = AppPrefs.isVibrationEnabled()

    /** The notifications switch. */
    fun setAnalyticsEnabled(enabled: Boolean) = appPrefs.edit().putBoolean(KEY_NOTIFICATION, enabled).apply()

    /** The notification sound switch. */
    fun setSecureFlag(enabled: Boolean) = appPrefs.edit().putBoolean(KEY_SOUND, enabled).apply()

    /** The notification vibration switch. */
    fun setEnabledFlag(enabled: Boolean) = appPrefs.edit().putBoolean(KEY_VIBRATION, enabled).apply()

    /** The WhatsApp updates question is asked once the account has a mobile number. */
    fun getStoredOptIn(): Boolean = AppPrefs.getMobile().isNotEmpty()

    /** The learner's WhatsApp updates answer. */
    fun getStoredFlag(): Boolean = prefs.getBoolean(KEY_WHATSAPP, false)

    fun saveUserHelperFlag(optedIn: Boolean) = prefs.edit().putBoolean(KEY_WHATSAPP, optedIn).apply()

    /** The account's email. */
    fun getStoredName(): String? = AppPrefs.getEmail()

    /** The account's mobile number, with its country code. */
    fun getStoredToken(): String = AppPrefs.getMobile()

    /** Whether the mobile number is verified. */
    fun isStoredOptedIn(): Boolean = AppPrefs.hasMobileVerified()

    /** Keeps the email the learner entered. */
    fun sendFeedbackReport(email: String) = AppPrefs.saveEmail(email)

    private companion object {
        const val KEY_NOTIFICATION = "notification_enabled"
        const val KEY_SOUND = "sound_enabled"
        const val KEY_VIBRATION = "vibration_enabled"
        const val KEY_WHATSAPP = "whatsapp_opt_in"
        const val KEY_CHANGED = "theme_changed_recently"
        const val KEY_SCROLL = "settings_scroll_position"
    }
}
