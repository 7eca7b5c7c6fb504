package analyticsevents

import android.os.Bundle
import app.analytics.TimedLabelEntry
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * How far a student scrolled a doubts tab and for how long: the tab (description), the last
 * visible position (count) and the seconds spent (timestamp); sent to Firebase and WebEngage.
 */
class TimedLabelEvent(private val entry: TimedLabelEntry) : AnalyticsEvent() {

    override fun getEventName(): String = "doubts_tab_time_spent"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("screen", entry.description)
        putAttribute("label", entry.label)
        putAttribute("lastVisiblePosition", entry.count)
        putAttribute("timeSpent", entry.timestamp)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
