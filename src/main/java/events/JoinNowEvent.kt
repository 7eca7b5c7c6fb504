/*
 * Turns one JoinNowEventAttributes into the "join_now_clicked" event. getEntityBundle and
 * getAttributes each carry the same three keys, goalID, goalName and screen, for Firebase and
 * WebEngage respectively.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import eventattributes.JoinNowEventAttributes

/** A goal's "join now" tapped: the goal and the screen it was tapped on. Sent to Firebase and WebEngage. */
class JoinNowEvent(private val attributes: JoinNowEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "join_now_clicked"

    /**
     * The values come through the Java getters, which return an empty string for any setter never
     * called.
     */
    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("goalID", attributes.goalId)
        putString("goalName", attributes.goalName)
        putString("screen", attributes.screen)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map replaces the inherited one on each call.
        map = HashMap<String, Any>()
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalName)
        putAttribute("screen", attributes.screen)
        return map
    }

    /**
     * Null or any other provider gets false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
