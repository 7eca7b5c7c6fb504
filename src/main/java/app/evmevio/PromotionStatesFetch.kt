/*
 * Fetches a goal's promotion state by sending the goal id to the repo's landing API sale-banner
 * request and returning its response.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalPromotionStateResponse
import kotlinx.coroutines.CoroutineScope

internal class PromotionStatesFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
) : suspend (CoroutineScope) -> GoalPromotionStateResponse {
    override suspend fun invoke(scope: CoroutineScope): GoalPromotionStateResponse =
        repo.landingApi.getGoalSaleBanner(goalId)
}
