package app.feedback2

import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository

/**
 * Delegates to CommonFeedbackRepository so callers can fetch feedbacks from a coroutine.
 */
class FeedbackRepositoryWrapper(private val commonFeedbackRepository: CommonFeedbackRepository) {

    /**
     * A null params value throws; the repository needs the params to build its request.
     */
    suspend fun fetchFeedbacks(feedbackRequestParams: FeedbackRequestParams?):Feedbacks =
        commonFeedbackRepository.getFeedbackAsync(feedbackRequestParams!!)

}
