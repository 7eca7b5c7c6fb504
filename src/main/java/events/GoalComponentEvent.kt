/*
 * Builds "goal_component_clicked" from one GoalComponentEventAttributes. getAttributes names all
 * nine keys. getEntityBundle delegates to the inherited toBundle, and getWebEngageAttributes casts
 * the same map.
 */
package events

import app.analytics.events.AnalyticsEvent7
import attributes.GoalComponentEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/** A goal landing page component tapped or visited. Sent to Firebase and WebEngage. */
class GoalComponentEvent(private val attributes: GoalComponentEventAttributes) : AnalyticsEvent7() {

    override fun getEventName(): String = "goal_component_clicked"

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map replaces the inherited one on each call.
        map = HashMap<String, Any>()
        putAttribute("goalID", attributes.goalId)
        // Two keys are renamed from their properties: goalName comes from goalTitle and clickText
        // from label.
        putAttribute("goalName", attributes.goalTitle)
        putAttribute("category", attributes.category)
        putAttribute("clickText", attributes.label)
        putAttribute("position", attributes.position)
        putAttribute("targetID", attributes.targetId)
        putAttribute("targetName", attributes.targetName)
        putAttribute("screen", attributes.screen)
        putAttribute("action", attributes.action)
        return map
    }

    /**
     * The return type is inferred from toBundle.
     */
    override fun getEntityBundle() = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>
}
