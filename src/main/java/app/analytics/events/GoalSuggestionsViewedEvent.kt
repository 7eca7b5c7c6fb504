/*
 * Holds a ZalmeRenEventAttributes snapshot and exposes it as the goal suggestions viewed event,
 * only to the WEB_ENGAGE provider. It has no Bundle of its own. Its parameters come from
 * getAttributes, which refills the inherited map on each call, and getWebEngageAttributes hands
 * that same map back cast to string keys.
 */
package app.analytics.events

import app.analytics.ZalmeRenEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class GoalSuggestionsViewedEvent(zalmeRenEventAttributes: ZalmeRenEventAttributes): AnalyticsEvent() {

    private var attributes: ZalmeRenEventAttributes = ZalmeRenEventAttributes()

    init {
        attributes = zalmeRenEventAttributes
    }
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<Any, Any> {
        // Replaced on every call, so the result holds just these five entries taken from the
        // current attributes, with no earlier keys left over.
        map = HashMap<Any, Any>()
        super.putAttribute("isPaid", this.attributes.isPaid)
        super.putAttribute("purchasedGoals", this.attributes.purchasedGoals)
        super.putAttribute("screen", this.attributes.screen)
        super.putAttribute("goalID", this.attributes.goalID)
        super.putAttribute("goalName", this.attributes.goalName)


        return map as HashMap<Any, Any>
    }

    override fun getEventName(): String {
        return "zaltetia_goal_suggestions_viewed"
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    companion object
}
