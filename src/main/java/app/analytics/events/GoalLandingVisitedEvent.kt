/*
 * Sends a goal landing visit to Firebase and WebEngage with seven values from
 * GoalLandingVisitedAttributes: the product's id, name and type, the goal's id and title, the
 * enrolment flag and the version. The bundle and the map use the same keys.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.GoalLandingVisitedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A goal landing page visited.
 */
class GoalLandingVisitedEvent(private val attributes: GoalLandingVisitedAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "zaltetia_goal_landing_visited"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("productID", attributes.productId)
        putString("productName", attributes.productName)
        putString("goalID", attributes.goalId)
        // The goal title goes out under the key goalName, both here and in the map.
        putString("goalName", attributes.goalTitle)
        // isEnrolled stays a boolean in both outputs.
        putBoolean("isEnrolled", attributes.isEnrolled)
        putString("productType", attributes.productType)
        putString("version", attributes.version)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map is built on every call; getWebEngageAttributes returns it cast to
        // HashMap<String, Any>.
        map = HashMap()
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalTitle)
        putAttribute("isEnrolled", attributes.isEnrolled)
        putAttribute("productType", attributes.productType)
        putAttribute("version", attributes.version)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
