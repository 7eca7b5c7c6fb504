/*
 * Reports a watched-later live class to FIREBASE only, with eight string values covering the
 * product, the entity, the screen, the click text, the target and the type.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLiveClassWatchedLaterEventAttributes

/**
 * A live class the user chose to watch later. The caller may name the event (masterclasses do); a
 * null name reports "select_live_class_watched_later".
 */
class SelectLiveClassWatchedLaterEvent(
    attributes: SelectLiveClassWatchedLaterEventAttributes,
    private val eventName: String?
) : AnalyticsEvent() {

    /**
     * Built once at construction from the attributes, so later changes to that object are not
     * seen. Every getEntityBundle call returns this same Bundle instance.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("productID", attributes.productID)
        putString("productName", attributes.productName)
        putString("entityID", attributes.entityID)
        putString("entityName", attributes.entityName)
        putString("screen", attributes.screen)
        putString("clickText", attributes.clickText)
        putString("target", attributes.target)
        putString("type", attributes.type)
    }

    override fun getEventName(): String = eventName ?: "select_live_class_watched_later"

    override fun getEntityBundle(): Bundle = bundle

    /**
     * Every other provider, and null, gets false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
