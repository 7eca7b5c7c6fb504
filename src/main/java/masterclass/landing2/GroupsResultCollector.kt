/*
 * Turns the fetched dashboard groups into two view model states: _groupsWithLessons, with one
 * entry per group whose lessons start as loading, and _groupingTags for the tag row. forceRefresh
 * marks a repeated fetch. An empty first result asks for the groupings again with true, and a
 * forced result may update the tags but never the group list. Writes go through value, so emit has
 * to run on the main thread for the LiveData it sets.
 */
package masterclass.landing2

import app.masterclass.dashboard.LessonsUiState
import app.masterclass.schedule.MasterclassScheduleHelper
import com.dornerio.tbapp.masterclass.v2.models.MasterclassDashboardGroupWithLesson
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassDashboardGroupItem
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassGroupingTagLabel
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class GroupsResultCollector(
    private val forceRefresh: Boolean,
    private val viewModel: MasterclassDashboardViewModel,
) : FlowCollector<RequestResult<List<MasterclassDashboardGroupItem>?>> {
    override suspend fun emit(result: RequestResult<List<MasterclassDashboardGroupItem>?>) {
        when (result) {
            is RequestResult.Success -> {
                val data: List<MasterclassDashboardGroupItem>? = result.data

                // When forceRefresh is already true, an empty result falls to the else branch
                // instead, so this collector never asks again.
                if (data.isNullOrEmpty() && !forceRefresh) {
                    viewModel.getMasterclassGroupings(true)
                } else {
                    // Every group starts with isLoading true until its own lessons collector
                    // replaces its state.
                    val groupsWithLessons = data?.map { item ->
                        MasterclassDashboardGroupWithLesson(
                            _id = item._id,
                            logo = item.logo,
                            seriesCount = item.seriesCount,
                            title = item.title,
                            lessonsUiState = LessonsUiState(isLoading = true)
                        )
                    }
                    if (!forceRefresh) {
                        viewModel._groupsWithLessons.value = groupsWithLessons
                    }

                    // Tags are replaced only when none exist yet or the new list is larger
                    val existingTags = viewModel._groupingTags.value
                    // Example: 3 existing tags and 5 new groups replace the tags; 5 existing tags
                    // and 4 new groups keep them.
                    if (existingTags.isNullOrEmpty() || ((data?.size
                            ?: 0) > (viewModel._groupingTags.value?.size ?: 0))
                    ) {
                        // A null title or id becomes an empty string, and every tag starts
                        // unselected.
                        viewModel._groupingTags.value = data?.map {
                            MasterclassGroupingTag(
                                title = it.title ?: "",
                                id = it._id ?: "",
                                isSelected = false,
                                primaryGoal = MasterclassScheduleHelper.pickPrimaryGoal(
                                    it.goals ?: emptyList()
                                ),
                                label = MasterclassGroupingTagLabel(
                                    title = it.label?.title,
                                    bgColor = it.label?.bgColor,
                                    textColor = it.label?.textColor,
                                    darkBgColor = it.label?.darkBgColor,
                                    darkTextColor = it.label?.darkTextColor
                                )
                            )
                        }
                        // Selects the first tag titled "For You", ignoring case, or null if none
                        // matches; this happens only when the tags are replaced.
                        viewModel._selectedGroupTag.value =
                            viewModel.getGroupingTags().value?.firstOrNull {
                                it.title.equals("For You", true)
                            }
                    }
                }
            }
            else -> {
                // Both Loading and Error reach this branch, so an emitted Loading also clears the
                // group list when forceRefresh is false.
                if (!forceRefresh) {
                    viewModel._groupsWithLessons.value = listOf()
                }
                // Existing tags survive a failure; the tags become an empty list only if there
                // were none.
                if (viewModel._groupingTags.value.isNullOrEmpty()) viewModel._groupingTags.value =
                    listOf()
            }
        }
    }
}
