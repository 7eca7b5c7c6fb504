/*
 * Builds "goal_subscription_clicked" from one GoalSubscriptionClickedAttributes. getAttributes
 * names the eight keys, getEntityBundle delegates to the inherited toBundle, and
 * getWebEngageAttributes casts the same map. The keys match the attributes class's fields one for
 * one.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import eventattributes.GoalSubscriptionClickedAttributes

/** A plan chosen on a goal's subscription page; sent to Firebase and WebEngage. */
class GoalSubscriptionClickedEvent(private val attributes: GoalSubscriptionClickedAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "goal_subscription_clicked"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map replaces the inherited one on each call.
        map = HashMap<String, Any>()
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalName)
        // productIDs and productNames each hold a single String covering all plans shown, as the
        // attributes class declares them.
        putAttribute("productIDs", attributes.productIds)
        putAttribute("productNames", attributes.productNames)
        putAttribute("screen", attributes.screen)
        putAttribute("category", attributes.category)
        putAttribute("price", attributes.price)
        // Like every field of GoalSubscriptionClickedAttributes, clickedComponent defaults to an
        // empty string, so an unset field reaches putAttribute as "".
        putAttribute("clickedComponent", attributes.clickedComponent)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
