/*
 * Represents the video_buffered event, built from VideoBufferEventAttributes and accepted only by
 * Firebase. getEntityBundle makes a new Bundle on every call, holding ten strings plus the
 * timestamp as a double. getWebEngageAttributes returns a map of the same eleven keys, built by a
 * private helper, while getAttributes passes the base class result through.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoBufferEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class VideoBufferedEvent(private val attributes: VideoBufferEventAttributes) : AnalyticsEvent() {

    override fun getEventName() = "video_buffered"

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }

    override fun getEntityBundle(): Bundle? {
        val bundle = Bundle()
        bundle.run {
            putString("productID", attributes.productID)
            putString("entityName", attributes.entityName)
            putString("entityID", attributes.entityID)
            putString("productType", attributes.productType)
            putString("teacherName", attributes.teacherName)
            putString("productName", attributes.productName)
            putString("medium", attributes.medium)
            putString("networkType", attributes.networkType)
            putDouble("timeStamp", attributes.timeStamp)
            putString("type", attributes.type)
            putString("category", attributes.category)
        }

        return bundle
    }

    /**
     * Replaces the inherited map and returns it cast to String keys; the map is a field of the
     * event, so each call drops the reference to whatever an earlier call built.
     */
    private fun buildVideoBufferMap(): HashMap<String, Any> {
        map = HashMap<String, Any>()
        putAttribute("productID", attributes.productID)
        putAttribute("entityName", attributes.entityName)
        putAttribute("entityID", attributes.entityID)
        putAttribute("productType", attributes.productType)
        putAttribute("teacherName", attributes.teacherName)
        putAttribute("productName", attributes.productName)
        putAttribute("medium", attributes.medium)
        putAttribute("networkType", attributes.networkType)
        putAttribute("timeStamp", attributes.timeStamp)
        putAttribute("type", attributes.type)
        putAttribute("category", attributes.category)
        return map as HashMap<String, Any>
    }

    /**
     * Only narrows the return type to non-null; a non-null cast fails at run time if the base
     * class returns null.
     */
    override fun getAttributes(): HashMap<*, *> {
        return super.getAttributes() as HashMap<*, *>
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return buildVideoBufferMap()
    }

    companion object
}
