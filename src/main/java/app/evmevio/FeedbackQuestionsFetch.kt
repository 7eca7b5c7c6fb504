/*
 * Fetches the feedback questions for one goal from the repo's landing API; the goal id is the only
 * argument, and the response is returned unchanged.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response.GetGoalFeedbackQuestionsResponse
import kotlinx.coroutines.CoroutineScope

internal class FeedbackQuestionsFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
) : suspend (CoroutineScope) -> GetGoalFeedbackQuestionsResponse {
    override suspend fun invoke(scope: CoroutineScope): GetGoalFeedbackQuestionsResponse =
        repo.landingApi.getGoalFeedbackQuestions(goalId)
}
