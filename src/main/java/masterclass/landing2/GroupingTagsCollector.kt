/*
 * Turns a grouping-tags network result into view-model state. On success each dashboard item
 * becomes an unselected MasterclassGroupingTag, and the list, the tag matched to groupTagId and
 * the "For You" tag are written to vm. Any other result empties the tag list.
 */
package masterclass.landing2

import app.masterclass.schedule.MasterclassScheduleHelper
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassDashboardGroupItem
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassGroupingTagLabel
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the grouping tags fetch.
 *
 * Maps dashboard group items to UI group tag models, posts the tag matching
 * [groupTagId] as the selected one, and keeps the "For You" tag separately on [vm].
 */
internal class GroupingTagsCollector(
    private val vm: MasterclassLandingViewModel,
    private val groupTagId: String,
) : FlowCollector<RequestResult<List<MasterclassDashboardGroupItem>?>> {

    override suspend fun emit(value: RequestResult<List<MasterclassDashboardGroupItem>?>) {
        if (value is RequestResult.Success) {
            // A missing title or id becomes an empty string, while null label fields stay null
            // inside a label object that is always created.
            val uiGroupTags = value.data?.map { dashboardItem ->
                MasterclassGroupingTag(
                    title = dashboardItem.title.orEmpty(),
                    id = dashboardItem._id.orEmpty(),
                    isSelected = false,
                    primaryGoal = MasterclassScheduleHelper.pickPrimaryGoal(dashboardItem.goals.orEmpty()),
                    label = MasterclassGroupingTagLabel(
                        dashboardItem.label?.title,
                        dashboardItem.label?.bgColor,
                        dashboardItem.label?.textColor,
                        dashboardItem.label?.darkBgColor,
                        dashboardItem.label?.darkTextColor,
                    ),
                )
            }
            // A Success with null data leaves all three values unchanged.
            uiGroupTags?.let { tags ->
                vm.groupTags.value = tags
                vm._selectedGroupTag.postValue(vm.findSelectedGroupTag(tags, groupTagId))
                // The title match ignores case, so "for you" also qualifies; with no match this is
                // null, and with several the first wins.
                vm.pendingGroupTag.value =
                    tags.find { it.title.equals("For You", ignoreCase = true) }
            }
        } else {
            // Both Error and Loading land here, so the tags are cleared while a request is still
            // in flight.
            vm.groupTags.value = emptyList()
        }
    }
}
