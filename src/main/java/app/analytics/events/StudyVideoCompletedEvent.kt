/*
 * Packs GalveVanVideoCompletedEventAttributes into a Firebase-only video completion event. The
 * constructor writes six strings, plus watchTime as a Long, into a Bundle that getEntityBundle
 * returns unchanged. No attribute map is built.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanVideoCompletedEventAttributes

class StudyVideoCompletedEvent : AnalyticsEvent{
    private var attributes = GalveVanVideoCompletedEventAttributes()

    /**
     * getEventName returns this string, study_video_completed, while it is non-null; the companion
     * constant holds a different name, select_video_completed.
     */
    private val eventName: String? = "study_video_completed"

    /**
     * Runs after the property initializers, including the one for bundle declared below, so the
     * Bundle built here is the one kept.
     */
    constructor(galveVanVideoCompletedEventAttributes: GalveVanVideoCompletedEventAttributes){
        attributes = galveVanVideoCompletedEventAttributes
        val entity: Bundle? = Bundle()
        entity?.putString("entityID", galveVanVideoCompletedEventAttributes.entityID)
        entity?.putString("screen", galveVanVideoCompletedEventAttributes.screen)
        entity?.putString("clickText", galveVanVideoCompletedEventAttributes.clickText)
        // Stored with putLong, so readers must fetch it as a Long, not an Int.
        entity?.putLong("watchTime", galveVanVideoCompletedEventAttributes.watchTime)
        entity?.putString("target", galveVanVideoCompletedEventAttributes.target)
        entity?.putString("entityName", galveVanVideoCompletedEventAttributes.entityName)
        entity?.putString("type", galveVanVideoCompletedEventAttributes.type)
        bundle = entity ?: Bundle()
    }

    private var bundle: Bundle? = Bundle()

    override fun isSupportedBy(channel: AnalyticsProvider?): Boolean {
        return when (channel) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    // Falls back to the companion name when the instance name is missing
    override fun getEventName(): String = eventName ?: Companion.eventName

    companion object {
        const val eventName = "select_video_completed"
    }
}
