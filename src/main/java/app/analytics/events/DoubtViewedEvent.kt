/*
 * Builds a Firebase-only doubt_viewed event from DoubtAnswerInfo. It packs four strings and two
 * ints into a Bundle at construction and returns that Bundle unchanged on each getEntityBundle
 * call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.DoubtAnswerInfo
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class DoubtViewedEvent(attributes: DoubtAnswerInfo) : AnalyticsEvent() {

    private var attributes: DoubtAnswerInfo = DoubtAnswerInfo()
    private var bundle: Bundle = Bundle()
    private val eventName = "doubt_viewed"

    init {
        this.attributes = attributes

        bundle = Bundle().apply {
            putString("type", attributes.type)
            putString("doubtID", attributes.doubtId)
            putString("subject", attributes.subject)
            putString("answerCount", attributes.answerCount)
            // putInt stores these as integers, so score and rank must be Int values, and readers
            // of hasImages and isSolved get numbers rather than booleans.
            putInt("hasImages",attributes.score)
            putInt("isSolved",attributes.rank)
        }
    }

    override fun getEventName() = eventName

    /**
     * Only FIREBASE is accepted.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        when (provider) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }

    override fun getEntityBundle(): Bundle {
        return bundle
    }
}
