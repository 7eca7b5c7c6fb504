/*
 * Builds "course_video_screen" from a CourseVideoScreenAttributes plus a full-screen flag passed
 * separately. The same attributes object can therefore be sent with either flag value. The keys
 * are named only in getAttributes, and getWebEngageAttributes casts that same map.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoScreenAttributes

/** A course video screen seen (or expanded to full screen); sent to Firebase and WebEngage. */
class CourseVideoScreenEvent(
    private val attributes: CourseVideoScreenAttributes,
    private val isFullScreen: Boolean
) : AnalyticsEvent() {

    override fun getEventName(): String = "course_video_screen"

    /**
     * Delegates to the inherited toBundle rather than listing keys here.
     */
    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map replaces the inherited one on every call.
        map = HashMap<String, Any>()
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("productType", attributes.productType)
        putAttribute("screen", attributes.screen)
        putAttribute("entityID", attributes.entityId)
        putAttribute("entityName", attributes.entityName)
        // notesTaken is filled from tormeLixTaken. It is the only key whose name differs from its
        // property's name by more than letter case.
        putAttribute("notesTaken", attributes.tormeLixTaken)
        putAttribute("videoWatchedTime", attributes.videoWatchedTime)
        // isFullScreen comes from the constructor, not from attributes, and is put as a Boolean.
        putAttribute("isFullScreen", isFullScreen)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
