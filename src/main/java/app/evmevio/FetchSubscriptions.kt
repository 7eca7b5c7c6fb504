/*
 * Suspending function object that fetches a goal's subscription listing through the repo's
 * campaign API, then passes the raw response to the repo's fillSubscriptionTypes and returns that
 * result. Every request parameter is fixed at construction, so each invocation of one instance
 * sends the same request.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchSubscriptions(
    private val goalIds: String,
    private val filter: String,
    private val repo: GoalSubscriptionPageRepo,
    private val gsType: String,
    private val isExpandedView: Boolean,
    private val isEndOfPlp: Boolean,
    private val ElementType: String?,
    private val ElementId: String,
    private val sMarketingSubCategory: String
) : suspend (CoroutineScope) -> GoalSubscriptionsResponse {
    /**
     * For goalIds "12-34" the ids sent are "12,34", while a single id such as "12" passes
     * unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): GoalSubscriptionsResponse {
        // several goal ids joined by "-" are sent comma separated
        val goalIdSingle = if (goalIds.contains("-")) goalIds.split("-").joinToString(",") else goalIds

        // An empty filter selects the overload without a filter argument, so no filter value is
        // passed in that case.
        val response: GoalSubscriptionsResponse = if (filter.isNotEmpty()) {
            repo.campaignApi.getGoalSubscriptions(
                gsType,
                goalIdSingle,
                isExpandedView,
                isEndOfPlp,
                ElementType,
                ElementId,
                sMarketingSubCategory,
                filter)
        }
        else {
            repo.campaignApi.getGoalSubscriptions(
                gsType,
                goalIdSingle,
                isExpandedView,
                isEndOfPlp,
                ElementType,
                ElementId,
                sMarketingSubCategory)
        }
        return repo.fillSubscriptionTypes(response)
    }
}
