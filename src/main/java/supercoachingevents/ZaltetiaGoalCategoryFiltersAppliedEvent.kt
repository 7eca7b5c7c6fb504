/*
 * Sends a fixed event name with three attributes taken from the attributes object. getAttributes
 * builds the map, the WebEngage attributes reuse that same map, and WebEngage is the only provider
 * that accepts the event.
 */
package supercoachingevents

import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.zaltetia.attributes.ZaltetiaGoalCategoryFiltersAppliedEventAttributes

/** Category filters applied on the goal selection screen; sent to WebEngage like the other goal-selection events. */
class ZaltetiaGoalCategoryFiltersAppliedEvent(
    private val attributes: ZaltetiaGoalCategoryFiltersAppliedEventAttributes
) : AnalyticsEvent() {

    override fun getEventName(): String = "zaltetia_goal_category_filters_applied"

    /**
     * Returns the map from getAttributes cast to typed keys, instead of building a second one.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any>? {
        @Suppress("UNCHECKED_CAST")
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map is assigned before filling, so keys from an earlier call are not carried
        // over.
        map = HashMap()
        putAttribute("clickText", attributes.clickText)
        putAttribute("screen", attributes.screen)
        putAttribute("type", attributes.type)
        return map
    }

    /**
     * Every other provider, including a null one, is refused.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.WEB_ENGAGE
}
