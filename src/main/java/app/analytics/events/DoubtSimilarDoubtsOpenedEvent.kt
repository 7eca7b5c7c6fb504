/*
 * Reports that a list of similar doubts was opened, as a Firebase event whose Bundle is built once
 * in init from four string values.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.SimilarQuestionCounts
import com.dornerio.tbapp.analytics.AnalyticsRouter

class DoubtSimilarDoubtsOpenedEvent(attributes: SimilarQuestionCounts) : AnalyticsEvent() {

    private var attributes = SimilarQuestionCounts()
    private val eventName = "doubt_similar_doubts_opened"
    private var bundle = Bundle()

    init {
        // The this. prefix is needed because the constructor parameter shares the field's name; a
        // bare attributes would mean the parameter.
        this.attributes = attributes
        bundle = Bundle().apply {
            putString("type", attributes.type)
            // The key totalSimilarDoubts is fed from totalSimilarCounts, so key and property names
            // differ here.
            putString("totalSimilarDoubts", attributes.totalSimilarCounts)
            putString("similarQuestionsCount", attributes.similarQuestionCount)
            putString("solvedDoubtsCount", attributes.solvedDoubtCounts)
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    companion object
}
