/*
 * Loads one goal's feedback-form questions from the landing API, as a suspend function object
 * callers invoke directly; the scope is unused.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response.GetGoalFeedbackQuestionsResponse
import kotlinx.coroutines.CoroutineScope

internal class GoalFeedbackQuestionsFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String
) : suspend (CoroutineScope) -> GetGoalFeedbackQuestionsResponse {

    override suspend fun invoke(scope: CoroutineScope): GetGoalFeedbackQuestionsResponse =
        repo.landingApi.getGoalFeedbackQuestions(goalId)
}
