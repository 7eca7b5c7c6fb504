package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanPracticeReattemptedEventAttributes

/**
 * The caller may pass the event name; null falls back to "study_practice_reattempted", so one
 * class can log several names with the same bundle layout.
 */
class StudyPracticeReattemptedEvent(
    galveVanPracticeReattemptedEventAttributes: GalveVanPracticeReattemptedEventAttributes,
    eventName: String?
) : AnalyticsEvent() {

    private val eventName: String?
    private var bundle: Bundle = Bundle()

    init {
        this.eventName = eventName

        // All ten values are copied into the bundle here; the attributes object itself is not
        // stored.
        bundle = Bundle().apply {
            putString("label", galveVanPracticeReattemptedEventAttributes.label)
            putString("entityID", galveVanPracticeReattemptedEventAttributes.entityID)
            putString("screen", galveVanPracticeReattemptedEventAttributes.screen)
            putString("clickText", galveVanPracticeReattemptedEventAttributes.clickText)
            putString("target", galveVanPracticeReattemptedEventAttributes.target)
            putString("entityName", galveVanPracticeReattemptedEventAttributes.entityName)
            putString("type", galveVanPracticeReattemptedEventAttributes.type)
            putString("category", galveVanPracticeReattemptedEventAttributes.category)
            putString("productType", galveVanPracticeReattemptedEventAttributes.productType)
            putString("userType", galveVanPracticeReattemptedEventAttributes.userType)
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * An empty string is not null and is returned as is.
     */
    override fun getEventName(): String {
        return eventName ?: "study_practice_reattempted"
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE -> true
            AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    companion object
}
