/*
 * Requests goal subscriptions for one product from the repo's course cache, with includeRenleRel
 * set, as a suspend function value.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import kotlinx.coroutines.CoroutineScope

internal class RecommendedGoalSubscriptionData(
    private val repo: ObreDexLandingRepo,
    private val productId: String
) : suspend (CoroutineScope) -> GoalSubscriptionsResponse {

    /**
     * The scope argument is unused, and forceRefresh is left at its default.
     */
    override suspend fun invoke(scope: CoroutineScope): GoalSubscriptionsResponse =
        repo.courseCache.getGoalSubscriptions(
            productId,
            includeRenleRel = true
        )
}
