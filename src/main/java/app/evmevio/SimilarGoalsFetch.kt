/*
 * Loads goal cards for a similar-goals block, capped by a remote-config limit, as a no-argument
 * suspend function object.
 */
package app.evmevio

import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubDataResponse

internal class SimilarGoalsFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String
) : suspend () -> List<Any>? {

    override suspend fun invoke(): List<Any>? {

        // Limit is re-read from remote config each call.
        val similarGoalsLimit = AppRemoteConfig.getInstance().getGoalLandingV3SimilarGoalsLimit().toInt()

        // The goal itself is left out later, where the similar-goals block is built.
        val response: GoalWithSubDataResponse? = repo.subscriptionHelper.getGoalsCardWithSubDataAsync(
            limit = similarGoalsLimit
        ).await()



        // A null response or null data yields null rather than an empty list.
        return response?.data?.goalCards
    }
}
