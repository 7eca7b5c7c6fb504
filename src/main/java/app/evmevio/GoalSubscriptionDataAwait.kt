/*
 * Wraps one goal-subscription lookup from the repo's course cache as a suspend function value; the
 * coroutine scope it receives is never used.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Get Goal Subscription data
 */
internal class GoalSubscriptionDataAwait(
    private val repo: ObreDexLandingRepo,
    private val productId: String
) : suspend (CoroutineScope) -> GoalSubscriptionsResponse {

    /**
     * forceRefresh is passed as false here, while RecommendedGoalSubscriptionData leaves it at the
     * method's default.
     */
    override suspend fun invoke(scope: CoroutineScope): GoalSubscriptionsResponse =
        repo.courseCache.getGoalSubscriptions(
            productId,
            forceRefresh = false,
            includeRenleRel = true
        )
}
