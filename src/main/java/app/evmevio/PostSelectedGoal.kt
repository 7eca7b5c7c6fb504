/*
 * Suspending function object that sends the chosen goal id and exam id through the repo's
 * superCommonService and returns its response.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.PostSelectedGoalResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Both ids are fixed at construction, so repeated invocations resend the same selection.
 */
internal class PostSelectedGoal(
    private val repo: GoalSubscriptionPageRepo,
    private val goalIdSelected: String,
    private val examIdSelected: String
) : suspend (CoroutineScope) -> PostSelectedGoalResponse {
    override suspend fun invoke(scope: CoroutineScope): PostSelectedGoalResponse {
        return repo.superCommonService.postSelectedGoal(goalIdSelected, examIdSelected)
    }
}
