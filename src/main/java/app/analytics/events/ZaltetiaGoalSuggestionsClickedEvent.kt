/*
 * Builds a WebEngage-only zaltetia_goal_suggestions_clicked event. It keeps the attributes object,
 * and each getAttributes call rebuilds the inherited map with five entries. getWebEngageAttributes
 * returns that same map cast to String keys. No Bundle is created in this class.
 */
package app.analytics.events

import app.analytics.ZalmeRenClickedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ZaltetiaGoalSuggestionsClickedEvent(zalmeRenClickedEventAttributes: ZalmeRenClickedEventAttributes) :
    AnalyticsEvent() {
    private var attributes = ZalmeRenClickedEventAttributes()

    init {
        attributes = zalmeRenClickedEventAttributes
    }

    override fun getEventName(): String {
        return "zaltetia_goal_suggestions_clicked"
    }

    override fun getWebEngageAttributes(): HashMap<String, Any>? {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*,*> {
        // Replacing map with a new HashMap keeps entries from an earlier call from carrying over.
        map = HashMap()
        putAttribute("isPaid", this.attributes.isPaid)
        putAttribute("purchasedGoals", this.attributes.purchasedGoals)
        putAttribute("screen", this.attributes.screen)
        putAttribute("goalID", this.attributes.goalID)
        putAttribute("goalName", this.attributes.goalName)
        return map
    }

    /**
     * Only WEB_ENGAGE returns true; null and every other provider get false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

}
