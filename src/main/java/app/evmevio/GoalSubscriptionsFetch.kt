/*
 * Gets a goal's subscriptions from the course cache via a suspend function object; scope is
 * ignored.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import kotlinx.coroutines.CoroutineScope

internal class GoalSubscriptionsFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
) : suspend (CoroutineScope) -> GoalSubscriptionsResponse {

    /**
     * Sets fetchAll to false, unlike RecommendedGoalSubscriptionsFetch, which leaves it at its
     * default.
     */
    override suspend fun invoke(scope: CoroutineScope): GoalSubscriptionsResponse =
        repo.courseCache
            .getGoalSubscriptions(objectId = goalId, fetchAll = false, hideCurrency = true)
}
