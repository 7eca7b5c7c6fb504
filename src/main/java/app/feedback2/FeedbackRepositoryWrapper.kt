package app.feedback2

import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository as FeedbackRepository

/**
 * Delegates to FeedbackRepository so callers can fetch feedbacks from a coroutine.
 */
class FeedbackRepositoryWrapper(private val commonFeedbackRepository: FeedbackRepository) {

    /**
     * A null params value throws; the repository needs the params to build its request.
     */
    suspend fun fetchFeedbacks(feedbackRequestParams: FeedbackRequestParams?):Feedbacks =
        commonFeedbackRepository.getFeedbackAsync(feedbackRequestParams!!)

}
