/*
 * Firebase-only notes-read event. Its name comes from the caller, and its payload of six attribute
 * values is copied into one Bundle at construction.
 */
package analyticsevents

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanNotesReadEventAttributes

/** Firebase-only notes-read event of a study lesson or exam screen, under the name its caller gives. */
class StudyNotesReadEvent(
    attributes: GalveVanNotesReadEventAttributes,
    private val eventName: String
) : AnalyticsEvent() {

    /**
     * Unlike the PDF-download event of the same screens, this payload has no type key. The values
     * are fixed once the event exists.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("entityID", attributes.entityId)
        putString("screen", attributes.screen)
        putString("target", attributes.target)
        putString("clickText", attributes.clickText)
        putString("label", attributes.label)
        putString("entityName", attributes.entityName)
    }

    /**
     * The name is returned as given, with no default, so the caller alone decides it.
     */
    override fun getEventName(): String = eventName

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
