/*
 * Logs the closing of the similar-doubts view to Firebase only, sending four fields through a
 * Bundle that is filled once at construction.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.DoubtSimilarDoubtsAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class DoubtSimilarDoubtsClosedEvent(private val attributes: DoubtSimilarDoubtsAttributes) : AnalyticsEvent()  {

    /**
     * Every value goes in with putString, including isSuccess and doubtViewCount, so Firebase
     * receives them as text rather than as a boolean or a number.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("type", attributes.type)
        putString("isSuccess", attributes.isSuccess)
        putString("doubtViewCount", attributes.doubtViewCount)
        putString("clickText", attributes.clickText)
    }

    override fun getEventName() = "doubt_similar_doubts_closed"

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }
}
