/*
 * Applies a filter tap to the landing data in the shared view model. "classes" rebuilds the
 * landing response and publishes its items as a courses result, and "master_series" publishes the
 * repository's updated landing data. Any other type does nothing, and exceptions, including a null
 * landing response, are dropped without publishing a result.
 */
package app.syrilin

import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope

internal class OnFilterClickedCoroutine(
    private val filterType: String,
    private val viewModel: SyriLinSharedViewModel,
    private val tagStats: TagStats,
    private val tabName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            when(filterType) {
                "classes" -> {
                    viewModel.repository.onClassesFilterClicked(viewModel.landingResponse!!, tagStats, viewModel.goalId, tabName).let {
                        viewModel.landingResponse = it
                        // toList copies the items, so the published list does not change if the
                        // stored response is later modified.
                        viewModel.coursesResult.setValue(RequestResult.Success(it.itemsList.toList()))
                    }
                }
                "master_series" -> {
                    viewModel.repository.onMasterSeriesFilterClicked(viewModel.landingResponse!!, tagStats).let {
                        viewModel.landingDataLive.setValue(it)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {

        }
    }
}
