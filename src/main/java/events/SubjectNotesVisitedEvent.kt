/*
 * Reports a study-notes visit under the name its caller passes in, so one class serves several
 * event names. getAttributes reads the attributes on each call into a new map, WebEngage receives
 * that map, and Firebase gets a bundle from the base class's toBundle.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaSubjectNotesVisitedEventAttributes

/**
 * A visit to a study-notes screen; the callers give the event name (subject notes, global notes).
 * Sent to Firebase and WebEngage with the attributes' six keys.
 */
class SubjectNotesVisitedEvent(
    private val attributes: ZaltetiaSubjectNotesVisitedEventAttributes,
    private val eventName: String
) : AnalyticsEvent() {

    override fun getEventName(): String = eventName

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * isPaid is passed with its own type. Because attributes is read here rather than at
     * construction, changes made to it before sending are reported.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("screen", attributes.screen)
        putAttribute("subjectID", attributes.subjectId)
        putAttribute("subjectName", attributes.subjectName)
        putAttribute("isPaid", attributes.isPaid)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
