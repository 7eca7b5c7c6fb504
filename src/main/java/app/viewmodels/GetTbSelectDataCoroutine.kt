/*
 * Loads screen data inside a coroutine and passes it to the view model. A constructor flag picks
 * either the skill-dashboard call, which uses the goal and state ids, or the landing-items call.
 * Any exception clears the items and posts an error result.
 */
package app.viewmodels

import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope

internal class GetTbSelectDataCoroutine(
    private val isSkillDashboard: Boolean,
    private val viewModel: TestBookSelectViewModel,
    private val goalId: String?,
    private val stateId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (isSkillDashboard) {
                val responseData = viewModel.getTestBookSelectRepo().getSkillDashboardData(goalId , stateId)
                viewModel.publishItemsToUi(responseData.list)
                // npsStartParams is written only when present, so a null in the response keeps any
                // earlier value.
                if (responseData.npsStartParams != null)
                    viewModel.getNpsStartParams().value = responseData.npsStartParams
            } else {
                val list = viewModel.getTestBookSelectRepo().getSelectLandingItems()
                viewModel.publishItemsToUi(list)
            }

        } catch (e: Exception) {
            viewModel.setItems(arrayListOf())
            viewModel.getLandingResult().value = RequestResult.Error(e)
        }
    }
}
