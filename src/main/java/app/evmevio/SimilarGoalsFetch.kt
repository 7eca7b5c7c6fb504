package app.evmevio

import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubDataResponse

internal class SimilarGoalsFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String
) : suspend () -> List<Any>? {

    override suspend fun invoke(): List<Any>? {

        // The limit comes from remote config and is converted to Int, so changing the config
        // changes how many cards are shown.
        val similarGoalsLimit = AppRemoteConfig.getInstance().getGoalLandingV3SimilarGoalsLimit().toInt()

        val response: GoalWithSubDataResponse? = repo.subscriptionHelper.getSimilarGoals(
            excludedId = goalId,
            limit = similarGoalsLimit,
            entityViewType = "goalLandingPage"
        ).await()


        // Returns null when either the response or its data is null. Callers must handle null
        // separately from an empty list.
        return response?.data?.goalCards
    }
}
