/*
 * Builds the "course_video_resumed" event for Firebase and WebEngage. getAttributes fills eight
 * keys, getEntityBundle delegates to the inherited toBundle, and getWebEngageAttributes casts the
 * same map. This list is the only place in the class where the event's fields are named.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoResumedEventAttributes

/** A course video resumed from where it was left; sent to Firebase and WebEngage. */
class CourseVideoResumedEvent(private val attributes: CourseVideoResumedEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "course_video_resumed"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // Each call assigns a fresh map to the inherited field and returns it.
        map = HashMap<String, Any>()
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        // The key casing (productID, entityID) matches the other course video event,
        // CourseVideoScreenEvent.
        putAttribute("entityID", attributes.entityID)
        putAttribute("entityName", attributes.entityName)
        putAttribute("screen", attributes.screen)
        putAttribute("clickText", attributes.clickText)
        putAttribute("target", attributes.target)
        putAttribute("type", attributes.type)
        return map
    }

    /**
     * Null or any other provider is refused.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
