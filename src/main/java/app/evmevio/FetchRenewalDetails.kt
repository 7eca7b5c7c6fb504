/*
 * Suspending function object that, when invoked, loads the renewal header for the goal id given at
 * construction by delegating to GoalPassUtils.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalRenewalHeader
import app.course.progress.GoalPassUtils
import kotlinx.coroutines.CoroutineScope

internal class FetchRenewalDetails(private val goalId: String) : suspend (CoroutineScope) -> GoalRenewalHeader {
    override suspend fun invoke(scope: CoroutineScope): GoalRenewalHeader {
        return GoalPassUtils.getGoalRenewalHeader(goalId)
    }
}
