/*
 * Reports a video saved for offline use. The nine string fields of VideoDownloadedEventAttributes,
 * from entityId to entityName, are copied under their own names into a new Bundle by
 * getEntityBundle and into the shared map by getAttributes. getWebEngageAttributes returns that
 * map, and only Firebase and WebEngage accept the event.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoDownloadedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A video downloaded for offline viewing, with the lesson and course it belongs to.
 */
class VideoDownloadedEvent(private val attributes: VideoDownloadedEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "video_downloaded"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        // These keys spell entityId and productId with a lower-case d, whereas other events in
        // this package use productID, and the two spellings are distinct keys.
        putString("entityId", attributes.entityId)
        putString("productId", attributes.productId)
        putString("type", attributes.type)
        putString("screen", attributes.screen)
        putString("clickText", attributes.clickText)
        putString("productType", attributes.productType)
        putString("target", attributes.target)
        putString("productName", attributes.productName)
        putString("entityName", attributes.entityName)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A fresh HashMap per call keeps the results of separate calls independent.
        map = HashMap()
        putAttribute("entityId", attributes.entityId)
        putAttribute("productId", attributes.productId)
        putAttribute("type", attributes.type)
        putAttribute("screen", attributes.screen)
        putAttribute("clickText", attributes.clickText)
        putAttribute("productType", attributes.productType)
        putAttribute("target", attributes.target)
        putAttribute("productName", attributes.productName)
        putAttribute("entityName", attributes.entityName)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
