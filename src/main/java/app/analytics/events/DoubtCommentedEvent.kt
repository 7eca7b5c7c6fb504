/*
 * Wraps a doubt's subject, type, ID and image flag as the doubt_commented event, building its
 * Bundle once at construction and offering it to Firebase only.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes

class DoubtCommentedEvent(private val doubtCommentedEventAttributes: DoubtsAttributes) : AnalyticsEvent() {

    private var bundle = Bundle()
    private val eventName = "doubt_commented"

    init {
        val args = Bundle()
        args.putString("subject", doubtCommentedEventAttributes.subject)
        args.putString("type", doubtCommentedEventAttributes.type)
        args.putString("doubtID", doubtCommentedEventAttributes.doubtID)
        args.putBoolean("hasImage", doubtCommentedEventAttributes.hasImage)
        bundle = args

    }

    override fun getEventName(): String {
        return eventName
    }
    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * Null or any other provider returns false, so only the Bundle path ever carries this event.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

}
