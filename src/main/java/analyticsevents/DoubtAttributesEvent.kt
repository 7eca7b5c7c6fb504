package analyticsevents

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes

/**
 * A doubt the user added to "my doubts", with the same attributes as the doubt vote events.
 */
class DoubtAttributesEvent(attributes: DoubtsAttributes) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("subject", attributes.subject)
        putString("type", attributes.type)
        putString("doubtID", attributes.doubtID)
        putBoolean("hasImage", attributes.hasImage)
    }

    override fun getEventName() = "doubt_added_to_my_doubts"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
