package app.settings2

import android.content.Context
import app.analytics.LabelledEventAttributes
import app.analytics.events.CustomClickEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * Reports the choices made on the settings screens as "settings_changed" click events, with the
 * screen they were made on.
 */
class SettingsAnalytics(private val context: Context) {

    fun trackLightThemeSelected() = track("light_theme")

    fun trackDarkThemeSelected() = track("dark_theme")

    /** The notifications switch. */
    fun trackNotificationPref(enabled: Boolean) = track(if (enabled) "notifications_on" else "notifications_off")

    /** The notification sound switch. */
    fun trackNotificationPrivacy(enabled: Boolean) = track(if (enabled) "notification_sound_on" else "notification_sound_off")

    /** The notification vibration switch. */
    fun trackNotificationToggle(enabled: Boolean) = track(if (enabled) "notification_vibration_on" else "notification_vibration_off")

    /** The account's mobile number changed to mobile (with its country code). */
    fun trackPhoneUpdated(mobile: String) = track("mobile_updated: $mobile")

    fun trackPasswordUpdated() = track("password_updated")

    private fun track(choice: String) {
        val attributes = LabelledEventAttributes()
        attributes.title = "settings"
        attributes.subtitle = AnalyticsRouter.getCurrentScreenName()
        attributes.description = choice
        AnalyticsRouter.trackEvent(CustomClickEvent(attributes, "settings_changed"), context)
    }
}
