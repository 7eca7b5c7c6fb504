/*
 * Builds a Firebase-only study_interested_in_download event from PentaEventAttributes. Five string
 * fields are copied into a Bundle during construction.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PentaEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class StudyInterestedInDownloadEvent(studyInterestedInDownloadEventAttributes: PentaEventAttributes): AnalyticsEvent() {

    private var attributes: PentaEventAttributes = PentaEventAttributes()
    private var bundle: Bundle = Bundle()
    private val eventName = "study_interested_in_download"

    init {
        attributes = studyInterestedInDownloadEventAttributes
        // The keys differ from the source field names: eventId goes under entityID, sessionId
        // under screen, eventSource under label, eventName under entityName and userId under
        // target.
        bundle = Bundle().apply {
            putString("entityID", attributes.eventId)
            putString("screen", attributes.sessionId)
            putString("label", attributes.eventSource)
            putString("entityName", attributes.eventName)
            putString("target", attributes.userId)
        }
    }

    override fun getEventName() = eventName

    /**
     * Only FIREBASE returns true.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

}
