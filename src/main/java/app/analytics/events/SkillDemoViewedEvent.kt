/*
 * Sends the skill_demo_viewed event to Branch only, taking its eight values from a ContactInfo
 * object kept at construction. No Bundle is built; the payload is the map that getAttributes
 * rebuilds on each call.
 */
package app.analytics.events

import app.analytics.ContactInfo
import com.dornerio.tbapp.analytics.AnalyticsRouter

class SkillDemoViewedEvent(skillDemoViewedEventAttributes: ContactInfo): AnalyticsEvent() {
    private val eventName = "skill_demo_viewed"
    private var attributes = ContactInfo()

    init {
        this.attributes = skillDemoViewedEventAttributes
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getAttributes(): HashMap<*, *> {
        map = hashMapOf()

        // Each key takes the ContactInfo field beside it, e.g. entityId from phone and target from
        // state; this event spells the key entityId, unlike the entityID used by other events.
        putAttribute("entityId", attributes.phone)
        putAttribute("entityName", attributes.address)
        putAttribute("productID", attributes.name)
        putAttribute("productName", attributes.email)
        putAttribute("screen", attributes.country)
        putAttribute("type", attributes.city)
        putAttribute("clickText", attributes.zipCode)
        putAttribute("target", attributes.state)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.BRANCH
    }
}
