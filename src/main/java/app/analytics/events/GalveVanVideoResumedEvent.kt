/*
 * Describes the video-resumed event, which is reported under the name "study_video_resumed" to
 * Firebase alone. The constructor copies six string fields into a bundle under keys that match
 * their field names, and getEntityBundle returns that bundle. No attribute map is built here, so
 * any other provider method is whatever the base class supplies.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanVideoResumedEventAttributes

/**
 * This class defines the "study_video_resumed" event.
 */
class GalveVanVideoResumedEvent(galveVanVideoResumedEventAttributes: GalveVanVideoResumedEventAttributes) :
    AnalyticsEvent() {
    /**
     * Replaced by the constructor argument in init, so the default instance is never read.
     */
    private var attributes = GalveVanVideoResumedEventAttributes()

    private val eventName: String = "study_video_resumed"

    private var bundle = Bundle()

    init {
        attributes = galveVanVideoResumedEventAttributes
        bundle.putString("entityID", galveVanVideoResumedEventAttributes.entityID)
        bundle.putString("screen", galveVanVideoResumedEventAttributes.screen)
        bundle.putString("clickText", galveVanVideoResumedEventAttributes.clickText)
        bundle.putString("target", galveVanVideoResumedEventAttributes.target)
        bundle.putString("entityName", galveVanVideoResumedEventAttributes.entityName)
        bundle.putString("type", galveVanVideoResumedEventAttributes.type)

    }


    companion object {

    }

    /****  Always use bundles to pass data *****/
    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    /**
     * Null and every provider other than Firebase give false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider) {
            AnalyticsProvider.FIREBASE -> true

            else -> false
        }
    }

}
