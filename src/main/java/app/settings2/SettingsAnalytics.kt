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

    private fun track(choice: String) {
        val attributes = LabelledEventAttributes()
        attributes.title = "settings"
        attributes.subtitle = AnalyticsRouter.getCurrentScreenName()
        attributes.description = choice
        AnalyticsRouter.trackEvent(CustomClickEvent(attributes, "settings_changed"), context)
    }
}
