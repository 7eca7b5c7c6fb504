package events

import android.os.Bundle
import app.analytics.QuestionSearchParams
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A similar-doubt question opened (SimilarDoubtQuestionDetailsFragment): its question id, the doubt
 * type and the subject (the first global concept's chapter title).
 */
class PypApi(attributes: QuestionSearchParams) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("questionId", attributes.questionId)
        putString("type", attributes.type)
        putString("subject", attributes.subject)
    }

    override fun getEventName(): String = "similar_question_viewed"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
