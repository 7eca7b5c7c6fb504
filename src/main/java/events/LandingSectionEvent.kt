/*
 * Reports which goal landing section was seen, with the goal id, the goal title and the section's
 * position. getAttributes builds these into a new map, WebEngage receives that same map, and
 * Firebase gets a bundle from the base class's toBundle.
 */
package events

import app.analytics.events.AnalyticsEvent7
import attributes.LandingSectionEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/** A section of the goal landing page scrolled into view. Sent to Firebase and WebEngage. */
class LandingSectionEvent(private val attributes: LandingSectionEventAttributes) : AnalyticsEvent7() {

    override fun getEventName(): String = "goal_landing_section_viewed"

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("goalID", attributes.goalId)
        // goalTitle goes out under the key goalName, not goalTitle.
        putAttribute("goalName", attributes.goalTitle)
        putAttribute("position", attributes.position)
        return map
    }

    override fun getEntityBundle() = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>
}
