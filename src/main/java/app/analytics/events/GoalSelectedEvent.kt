/*
 * Reports goal_selected to FIREBASE and WEB_ENGAGE with a person's first name, last name and
 * nickname. The Bundle and the map carry the same three keys and are rebuilt from the stored
 * attributes on each call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PersonName
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A goal chosen on the subscription cards.
 */
class GoalSelectedEvent(private val attributes: PersonName) : AnalyticsEvent() {

    override fun getEventName(): String = "goal_selected"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("firstName", attributes.firstName)
        putString("lastName", attributes.lastName)
        putString("nickname", attributes.nickname)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // Resets the inherited map first, so repeated calls do not carry over entries from an
        // earlier call.
        map = HashMap()
        putAttribute("firstName", attributes.firstName)
        putAttribute("lastName", attributes.lastName)
        putAttribute("nickname", attributes.nickname)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
