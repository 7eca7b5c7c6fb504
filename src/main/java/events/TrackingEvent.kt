package events

import android.os.Bundle
import app.analytics.EventBuilder
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A screen-tracking event named by its builder's action, carrying the category and the
 * non-interaction flag. Sent to Firebase.
 */
class TrackingEvent(private val builder: EventBuilder) : AnalyticsEvent() {

    override fun getEventName(): String? = builder.action

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("category", builder.category)
        putBoolean("nonInteraction", builder.isNonInteraction)
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
