/*
 * Wraps FreeVideoWatchedEventAttributes as a free_video_watched event that carries five string
 * fields in a Bundle. The constructor builds the Bundle once, and getEntityBundle returns it
 * unchanged. Only the Firebase channel is accepted, and no attribute map is built.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.FreeVideoWatchedEventAttributes

class FreeVideoWatchedEvent : AnalyticsEvent {
    private var attributes = FreeVideoWatchedEventAttributes()

    private val eventName: String = "free_video_watched"

    /**
     * Property initializers run before this body, even the one declared below it, so the Bundle
     * assigned here is the one that stays.
     */
    constructor(freeVideoWatchedEventAttributes: FreeVideoWatchedEventAttributes){
        attributes = freeVideoWatchedEventAttributes
        val entity: Bundle? = Bundle()
        entity?.putString("entityID", freeVideoWatchedEventAttributes.entityID)
        entity?.putString("screen", freeVideoWatchedEventAttributes.screen)
        entity?.putString("clickText", freeVideoWatchedEventAttributes.clickText)
        entity?.putString("target", freeVideoWatchedEventAttributes.target)
        entity?.putString("entityName", freeVideoWatchedEventAttributes.entityName)
        bundle = entity ?: Bundle()
    }

    private var bundle: Bundle? = Bundle()

    override fun isSupportedBy(channel: AnalyticsProvider?): Boolean {
        // A null channel or any other provider gives false.
        return when (channel) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String = eventName

    companion object
}
