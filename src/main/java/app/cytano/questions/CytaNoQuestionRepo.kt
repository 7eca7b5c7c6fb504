/*
 * Sends a like, dislike or neutral vote on a solution through CommonFeedbackRepository.
 * postFeedback makes the call in the caller's coroutine context, while postLikeDislikeFeedback
 * switches to ioDispatcher first and returns the response.
 */
package app.cytano.questions

import com.dornerio.tbapp.models.tests.LikeDislikeOnSolutionPostResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CytaNoQuestionRepo : BaseRepository() {

    private val cytaNoQuestionApiService = CommonFeedbackRepository()

    suspend fun postFeedback(
        solutionId: String,
        state: String,
        language: String,
    ) = cytaNoQuestionApiService.postSolutionLikeDislike(
        solutionId,
        state,
        language
    )

    suspend fun postLikeDislikeFeedback(
        solutionId: String,
        state: String,
        language: String,
    ): LikeDislikeOnSolutionPostResponse? =
        withContext(ioDispatcher) {
            // The async result is awaited at once, so the call runs in sequence. An exception from
            // postFeedback is rethrown here and passed up to the caller.
            val postReviewAsync =
                async { postFeedback(solutionId, state, language) }
            postReviewAsync.await()
        }
}
