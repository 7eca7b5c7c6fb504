/*
 * Describes a Firebase-only event for similar-doubt satisfaction. It puts five attribute strings
 * into a Bundle in the constructor and returns that same Bundle on every getEntityBundle call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ActionEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class UserSatisfactionSimilarDoubtEvent(attributes: ActionEventAttributes) : AnalyticsEvent() {

    private val doubtAttributes = attributes

    override fun getEventName() = Companion.eventName

    private var bundle = Bundle()

    init {
        bundle.putString("type", attributes.type)
        bundle.putString("isSucess", attributes.isSuccess)
        bundle.putString("category", attributes.category)
        bundle.putString("entityID", attributes.entityID)
        bundle.putString("subject", attributes.subject)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }



    /**
     * Any provider other than FIREBASE, or null, is refused; this class overrides no WebEngage
     * attribute hook.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?) = when(provider) {
        AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
        else -> false
    }

    companion object {
        const val eventName = "user_satisfaction_similar_doubt"

    }
}
