/*
 * Loads a goal's page data from the repo's landing API, passing the repo's goal-details projection
 * and a flag set to true.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import kotlinx.coroutines.CoroutineScope

internal class GoalPageFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
) : suspend (CoroutineScope) -> GoalResponse {
    override suspend fun invoke(scope: CoroutineScope): GoalResponse =
        repo.landingApi.getGoalPageData(goalId, repo.goalDetailsProjection(), true)
}
