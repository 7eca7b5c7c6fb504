package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoScreenAttributes

/**
 * Firebase-only event whose name is the pipEvent string given by the caller.
 */
class CourseVideoPipEvent(
    private val attributes: CourseVideoScreenAttributes,
    private val pipEvent: String
) : AnalyticsEvent() {

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    /**
     * A new bundle is built per call, so the current watchTime is read each time.
     */
    override fun getEntityBundle(): Bundle {
        val bundle = Bundle()
        bundle.apply {
            putString("entityID", attributes.entityID)
            putString("entityName", attributes.entityName)
            putString("productID", attributes.productID)
            putString("productName", attributes.productName)
            // Watch time is left out only when the event is exactly "pip_mode_entered"; the match
            // is case-sensitive, and every other name gets it.
            if (pipEvent != "pip_mode_entered")
                // Converted with toLong(), so a fractional watch time is truncated toward zero,
                // e.g. 12.9 becomes 12.
                putLong("watchTime", attributes.watchTime.toLong())
            putString("screen", attributes.screen)
            putString("productType", attributes.productType)
        }
        return bundle
    }

    override fun getEventName(): String {
        return pipEvent
    }

    override fun getAttributes(): java.util.HashMap<*, *> {
        return super.getAttributes()
    }

    companion object
}
