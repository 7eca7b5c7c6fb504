/*
 * Builds a fixed-name analytics event whose payload is a Bundle of four string entries, copied
 * once from an EventParams during construction. The getters return the stored name and bundle, and
 * isSupportedBy allows only the FIREBASE provider.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.EventParams
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class DoubtAppreciationScreenEvent(
    answerAppreciationSolveSimilarDoubtsEventAttributes: EventParams,

    ) :
    AnalyticsEvent() {
    private val eventName: String
    private var attributes: EventParams = EventParams()
    private var bundle: Bundle = Bundle()

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    companion object {
        private const val EVENT = "doubt_AppreciationScreen"
        private const val SUBJECT = "subject"
        private const val STUDENT_ID = "studentId"
        private const val WATCH_TIME = "watchTime"
        private const val TYPE = "type"
    }

    /**
     * The init block runs after the property initializers above, so the placeholder EventParams
     * and Bundle are replaced here. The bundle is built once, so getEntityBundle returns that same
     * instance on every call.
     */
    init {
        eventName = EVENT
        attributes = answerAppreciationSolveSimilarDoubtsEventAttributes
        val bundle = Bundle()
        bundle.putString(SUBJECT, attributes.eventCategory)
        bundle.putString(STUDENT_ID, attributes.eventName)
        bundle.putString(WATCH_TIME, attributes.eventLabel)
        bundle.putString(TYPE, attributes.eventValue)
        this.bundle = bundle
    }

    /**
     * A null provider compares unequal to FIREBASE and yields false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }
}
