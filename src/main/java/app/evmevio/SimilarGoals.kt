package app.evmevio

import com.dornerio.tbapp.analytics.AppRemoteConfig

internal class SimilarGoals(
    private val repo: ObreDexLandingRepo,
    private val selectedGoalId: String
) : suspend () -> List<Any>? {

    /**
     * Takes no scope, and selectedGoalId is not read here.
     */
    override suspend fun invoke(): List<Any>? {
        // The card limit comes from remote config on every call.
        val response = repo.subscriptionHelper.getGoalsCardWithSubDataAsync(
            limit = AppRemoteConfig.getInstance().getGoalLandingV3SimilarGoalsLimit().toInt()
        ).await()

        // Returns null if the awaited response or its data is null.
        return response?.data?.goalCards
    }
}
