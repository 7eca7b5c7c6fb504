/*
 * Reports a BNPL eligibility check to WebEngage only. getAttributes writes five fields into a
 * fresh map on each call, covering goal, active targets, screen, status and eligible value, and
 * getWebEngageAttributes returns that same map cast to string keys.
 */
package app.analytics.events

import app.analytics.BNPLEligibilityCheckAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class BnplEligibilityCheckEvent(private val attributes: BNPLEligibilityCheckAttributes) :
    AnalyticsEvent() {

    override fun getEventName() = "BNPL_eligibility_check"

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // This is an equality test, so a null provider or any other provider yields false.
        return provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = hashMapOf<Any, Any>()
        putAttribute("currentGoalID", attributes.currentGoalID)
        putAttribute("activeTargets", attributes.activeTargets)
        putAttribute("screen", attributes.screen)
        putAttribute("eligibilityStatus", attributes.eligibilityStatus)
        putAttribute("eligibleValue", attributes.eligibleValue)
        return map
    }

}
