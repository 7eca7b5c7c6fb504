/*
 * Reports a goal page opening to FIREBASE and WEB_ENGAGE only: the goal id, title and source go
 * into a new Bundle or a new map on each call, under the same three keys in both.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.GoalPageOpenedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A goal landing page opened.
 */
class GoalPageOpenedEvent(private val attributes: GoalPageOpenedAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "zaltetia_goal_page_opened"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("goalID", attributes.goalId)
        // The title is sent as goalName and the source as screen, so reports must match on these
        // keys rather than on the field names.
        putString("goalName", attributes.goalTitle)
        putString("screen", attributes.source)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalTitle)
        putAttribute("screen", attributes.source)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
