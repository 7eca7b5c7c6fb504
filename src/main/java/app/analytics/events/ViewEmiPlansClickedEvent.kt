/*
 * Reports a view-EMI-plans click to WebEngage alone, with screen, goalID and goalName as
 * attributes. There is no Bundle override, so getEntityBundle is whatever the base class returns.
 */
package app.analytics.events

import app.analytics.ViewPlansClickedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class ViewEmiPlansClickedEvent(
    private val attributes: ViewPlansClickedAttributes
) : AnalyticsEvent() {
    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // A new map is created per call. The WebEngage getter casts and returns this same map.
        map = HashMap()
        putAttribute("screen", attributes.screen)
        putAttribute("goalID", attributes.goalID)
        putAttribute("goalName", attributes.goalName)
        return map
    }

    override fun getEventName(): String {
        return "view_emi_plans_clicked"
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    companion object
}
