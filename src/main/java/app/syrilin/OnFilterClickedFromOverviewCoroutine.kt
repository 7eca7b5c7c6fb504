/*
 * Handles a filter tap from the overview. For "classes" it rebuilds the overview response with the
 * tapped tag and publishes its items. For every filter type it then posts a subject tab clicked
 * lead for the goal and tag. Exceptions are caught and dropped, and nothing is published for them.
 */
package app.syrilin

import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope

internal class OnFilterClickedFromOverviewCoroutine(
    private val filterType: String,
    private val viewModel: SyriLinSharedViewModel,
    private val tagStats: TagStats,
    private val tabName: String
) : suspend (CoroutineScope) -> Unit {

    // A failure while loading the classes also skips the tab click lead
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (filterType == "classes") {
                viewModel.repository.onClassesFilterClickedForOverview(viewModel.overViewResponse!!, tagStats, viewModel.goalId, tabName).let {
                    viewModel.overViewResponse = it
                    viewModel.overviewResultLive.setValue(RequestResult.Success(it.itemsList.toList()))
                }
            }
            viewModel.subjectApiService.postCourseSubjectTabClickedLead(viewModel.goalId, tagStats.id, "course_subject_tab_clicked")
        } catch (e: Exception) {
        }

    }
}
