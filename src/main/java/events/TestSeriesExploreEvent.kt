/*
 * Builds one analytics event from the explore page's attributes and offers it to Firebase and
 * WebEngage only. getAttributes rebuilds the inherited map from five attribute fields on every
 * call. getWebEngageAttributes reuses that map, and getEntityBundle goes through the inherited
 * toBundle.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.GlobalTestSeriesExploreActivityEventAttributes

/** An action on the global test-series explore page (its category names what was done). */
class TestSeriesExploreEvent(private val attributes: GlobalTestSeriesExploreActivityEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "global_test_series_explore_activity"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map on each call, so entries from an earlier call never carry over; the
        // inherited map field is replaced, not cleared.
        map = HashMap<String, Any>()
        putAttribute("category", attributes.category)
        putAttribute("screen", attributes.screen)
        putAttribute("userType", attributes.userType)
        putAttribute("type", attributes.type)
        putAttribute("isEnrolled", attributes.isEnrolled)
        return map
    }

    /**
     * Any other provider, null included, gets false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
