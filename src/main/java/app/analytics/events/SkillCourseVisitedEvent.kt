/*
 * Turns a SkillCourseVisitedEventAttributes into the two shapes the analytics router sends.
 * getEntityBundle builds a new Bundle and getAttributes fills a map, both under the same nine
 * keys. getWebEngageAttributes returns that same map, and isSupportedBy limits delivery to
 * Firebase and WebEngage.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.analytics_events.attributes.SkillCourseVisitedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A skill course page visited.
 */
class SkillCourseVisitedEvent(private val attributes: SkillCourseVisitedEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "skill_course_visited"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("productID", attributes.productID)
        putString("productName", attributes.productName)
        putString("target", attributes.target)
        putString("superGroupId", attributes.superGroupId)
        putString("screen", attributes.screen)
        putString("category", attributes.category)
        putString("productType", attributes.productType)
        putString("isCostAvailable", attributes.isCostAvailable)
        // value is the one field written with putInt, while the other eight are strings,
        // isCostAvailable included, so a type change in the attributes class has to be mirrored
        // here.
        putInt("value", attributes.value)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // Assigning a new HashMap to the inherited map before each fill means every call returns a
        // fresh map, not the one an earlier caller still holds.
        map = HashMap()
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("target", attributes.target)
        putAttribute("superGroupId", attributes.superGroupId)
        putAttribute("screen", attributes.screen)
        putAttribute("category", attributes.category)
        putAttribute("productType", attributes.productType)
        putAttribute("isCostAvailable", attributes.isCostAvailable)
        putAttribute("value", attributes.value)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
