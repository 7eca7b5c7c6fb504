/*
 * Builds the goal-selection screen model from four repository calls, starting all of them before
 * awaiting any results. The results are combined into one GoalSelectionUIModel, and any failure
 * other than cancellation yields null instead of throwing.
 */
package app.goalselection2

import app.prefs.AppPrefs
import kotlin.coroutines.cancellation.CancellationException
import app.evmevio.PreSyriLinRepo
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalSelectionUIModel

class GoalSelectionUseCase(private val repo: PreSyriLinRepo) {

    suspend fun getGoalSelection(
        goalIds: String,
        categoryIds: String
    ): GoalSelectionUIModel? =
        try{
            // ASYNC CALLS -> FIRE IN PARALLEL
            val recommendedLimit = AppRemoteConfig.getInstance().getGoalSelectionRecommendedGoalsLimit().toInt()
            val goalsSectionDeferred = repo.getGoals(tags = goalIds, category = categoryIds)
            val recommendedGoalsDeffered = repo.getGoalsCardWithSubDataAsync(limit = recommendedLimit)
            val bannerDeferred = repo.getTorraTorAsync(AppPrefs.getApiBaseUrl() + "/app/banners/", AppPrefs.getUserId())
            val goalsListDeferred = repo.getGoalsList()

            val goalsSection = goalsSectionDeferred.await()?.data
            val categoryGoals = goalsSection?.categoryGoals

            // Keeps only goal cards the user is not subscribed to; a null response leaves
            // recommendedGoals null rather than empty.
            val recommendedGoals = recommendedGoalsDeffered.await()?.data?.goalCards?.filter {
                !it.isSubscribed
            }

            // allGoals falls back to an empty list when the section or its categoryGoals is null.
            GoalSelectionUIModel(
                torraTor = bannerDeferred.await(),
                purchasedGoals = goalsListDeferred.toMutableList(),
                allGoals = categoryGoals ?: emptyList(),
                recommendedGoals = recommendedGoals,
            )
        }catch (e: CancellationException) {
            // Rethrown before the generic catch so coroutine cancellation still propagates.
            throw e
        }catch (e: Exception) {
            // Other errors are printed and turned into a null model.
            e.printStackTrace()
            null
        }
}
