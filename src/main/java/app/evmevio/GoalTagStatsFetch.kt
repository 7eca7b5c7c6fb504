/*
 * Requests tag statistics for one goal from the landing API, passing an empty string as the second
 * argument; the scope is unused.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.tag_stats.GoalTagStatsResponse
import kotlinx.coroutines.CoroutineScope

internal class GoalTagStatsFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String
) : suspend (CoroutineScope) -> GoalTagStatsResponse {

    override suspend fun invoke(scope: CoroutineScope): GoalTagStatsResponse =
        repo.landingApi.getTagStatsForGoal(goalId, "")
}
