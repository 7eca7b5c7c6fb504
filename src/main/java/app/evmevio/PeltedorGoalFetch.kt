package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle

/**
 * Each invoke makes a fresh goal-details request for the bundle's goalId, with the projection from
 * repo.goalProjection.
 */
internal class PeltedorGoalFetch(
    private val repo            : SuperPurchasedDashboardRepo,
    private val bundle          : SuperRequestBundle
) : suspend () -> GoalResponse {

    // The third parameter of getGoalData keeps its default value
    override suspend fun invoke(): GoalResponse = repo.superCommonService.getGoalData(bundle.goalId, repo.goalProjection)
}
