/*
 * Loads one goal's sale-banner data from the landing API into a GoalPromotionStateResponse, as a
 * suspend function object ignoring its scope.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalPromotionStateResponse
import kotlinx.coroutines.CoroutineScope

internal class GoalPromotionStatesFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String
) : suspend (CoroutineScope) -> GoalPromotionStateResponse {

    override suspend fun invoke(scope: CoroutineScope): GoalPromotionStateResponse =
        repo.landingApi.getGoalSaleBanner(goalId = goalId)
}
