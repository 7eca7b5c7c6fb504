/*
 * Gets a goal's subscriptions from the course cache via a suspend function object whose scope is
 * ignored.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import kotlinx.coroutines.CoroutineScope

internal class RecommendedGoalSubscriptionsFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
) : suspend (CoroutineScope) -> GoalSubscriptionsResponse {

    /**
     * fetchAll is omitted, so the callee's default applies.
     */
    override suspend fun invoke(scope: CoroutineScope): GoalSubscriptionsResponse =
        repo.courseCache
            .getGoalSubscriptions(objectId = goalId, hideCurrency = true)
}
