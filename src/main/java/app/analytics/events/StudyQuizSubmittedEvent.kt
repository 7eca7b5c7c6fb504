/*
 * Maps a contact record onto the study_quiz_submitted Bundle, which is read through
 * getEntityBundle and sent only to Firebase.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ContactRecord
import com.dornerio.tbapp.analytics.AnalyticsRouter

class StudyQuizSubmittedEvent(
    galveVanQuizSubmittedAttributes: ContactRecord
) : AnalyticsEvent() {

    /**
     * Overwritten in init before any use.
     */
    private var attributes: ContactRecord = ContactRecord()
    private var bundle: Bundle = Bundle()
    private val eventName: String = "study_quiz_submitted"

    init {
        attributes = galveVanQuizSubmittedAttributes
        val bundle = Bundle()
        // Each key reads a field with a different name, for example language from email and target
        // from phone. Edit keys and fields together.
        bundle.putString("entityID", attributes.name)
        bundle.putString("language", attributes.email)
        bundle.putString("type", attributes.cover)
        bundle.putString("screen", attributes.owner)
        bundle.putString("clickText", attributes.address)
        // count goes in as an Int and timestamp as a Long, so receivers see numeric rather than
        // string values.
        bundle.putInt("viewCount", attributes.count)
        bundle.putString("target", attributes.phone)
        bundle.putString("entityName", attributes.tag)
        bundle.putLong("watchTime", attributes.timestamp)

        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object
}
