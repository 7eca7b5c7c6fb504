/*
 * Loads one goal's page from the landing API with add-ons excluded, as a suspend function object
 * whose scope argument is unused.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import kotlinx.coroutines.CoroutineScope

internal class GoalPageFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String
) : suspend (CoroutineScope) -> GoalResponse {

    override suspend fun invoke(scope: CoroutineScope): GoalResponse =
        repo.landingApi.getGoalPage(objectId = goalId, excludeAddOns = true)
}
