package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.GlobalTestSeriesExploreActivityEventAttributes

/**
 * Reports an activity on the test series explore screen: the category and screen, the user's
 * type, the item type and whether the user is enrolled. The event name is chosen here (nothing in
 * the code names it), after the skill explore event's.
 */
class GlobalTestSeriesExploreActivityEvent(
    private val attributes: GlobalTestSeriesExploreActivityEventAttributes
) : AnalyticsEvent() {

    override fun getEntityBundle(): Bundle? {
        val data = Bundle()
        data.putString("category", attributes.category)
        data.putString("screen", attributes.screen)
        data.putString("userType", attributes.userType)
        data.putString("type", attributes.type)
        data.putBoolean("isEnrolled", attributes.isEnrolled)
        return data
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("category", attributes.category)
        putAttribute("screen", attributes.screen)
        putAttribute("userType", attributes.userType)
        putAttribute("type", attributes.type)
        putAttribute("isEnrolled", attributes.isEnrolled)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return (provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE)
    }

    override fun getEventName(): String {
        return "global_test_series_explore_activity"
    }
}
