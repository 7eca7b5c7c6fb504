/*
 * Turns a SessionState into a Firebase-only analytics event with a fixed name. The init block
 * copies six SessionState fields into a Bundle under fixed keys: three as strings, two as booleans
 * and one as an int. The getters return the stored name and bundle.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.SessionState
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class DoubtModeratorEvaluationEvent(
    doubtModeratorEvaluationEventAttributes: SessionState

) :
    AnalyticsEvent() {
    private val eventName: String
    private var attributes: SessionState = SessionState()
    private var bundle: Bundle = Bundle()

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    companion object {
        private const val EVENT = "doubt_moderator_evaluation"
        private const val SUBJECT = "subject"
        private const val DOUBT_ID = "doubtID"
        private const val TYPE = "type"
        private const val HAS_IMAGE = "hasImage"
        private const val IS_SUCCESS = "isSuccess"
        private const val HAS_USER_REPLY = "hasUserReply"
    }

    /**
     * Runs after the property initializers, so the SessionState() and Bundle() placeholders are
     * overwritten. The filled Bundle is stored once and shared by every getEntityBundle call.
     */
    init {
        eventName = EVENT
        attributes = doubtModeratorEvaluationEventAttributes
        val bundle = Bundle()
        bundle.putString(SUBJECT, attributes.title)
        bundle.putString(TYPE, attributes.description)
        bundle.putString(DOUBT_ID, attributes.subtitle)
        // Values here are typed: a reader must use getBoolean or getInt for these keys, because
        // Bundle.getString on a key that holds a boolean or int returns null.
        bundle.putBoolean(HAS_IMAGE, attributes.enabled)
        bundle.putInt(IS_SUCCESS, attributes.retryCount)
        bundle.putBoolean(HAS_USER_REPLY, attributes.visible)
        this.bundle = bundle
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }
}
