/*
 * Reports a finished course video to FIREBASE only, with eight string values covering the product,
 * the entity, the screen, the click text, the target and the type.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoCompletedEventAttributes

/**
 * A course video watched to its end. The caller may name the event (masterclasses do); a null
 * name reports "select_video_completed".
 */
class SelectVideoCompletedEvent(
    attributes: SelectVideoCompletedEventAttributes,
    private val eventName: String?
) : AnalyticsEvent() {

    /**
     * Filled once at construction and returned as the same instance on every call. The attributes'
     * productId goes out under the key productID.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("productID", attributes.productId)
        putString("entityID", attributes.entityID)
        putString("screen", attributes.screen)
        putString("clickText", attributes.clickText)
        putString("target", attributes.target)
        putString("type", attributes.type)
        putString("productName", attributes.productName)
        putString("entityName", attributes.entityName)
    }

    override fun getEventName(): String = eventName ?: "select_video_completed"

    override fun getEntityBundle(): Bundle = bundle

    /**
     * Only FIREBASE is supported; null and every other provider give false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
