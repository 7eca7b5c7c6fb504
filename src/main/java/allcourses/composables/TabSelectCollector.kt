/*
 * Turns each emitted tab index into a course reload for the matching tag from shared tag state,
 * also storing the index in the view model and sending two tracking events; it is meant to collect
 * a flow of selected indices.
 */
package allcourses.composables

import obredex.allcourses.GoalAllCoursesViewModel
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import goal.sectionpitch.models.TagStatsModel

// Switches the course list to the tag of the selected tab and tracks the change
internal class TabSelectCollector(
    private val tagsState: MutableState<List<TagStatsModel>?>,
    private val viewModel: GoalAllCoursesViewModel,
    private val langId: String,
    private val goalId: String,
    private val context: Context,
) : FlowCollector<Int> {
    override suspend fun emit(index: Int) {
        // getOrNull yields null for a missing tag list or an out-of-range index, for example index
        // 3 with three tags, so that emission does nothing.
        val tag = tagsState.value?.getOrNull(index)
        if (tag != null) {
            viewModel.tabIndex.value = index
            viewModel.getCoursesByTag(tag.tagId, goalId, false)
            trackAllCoursesEvent(goalId, context, "SubjectChanged-Tab", tag.tagName)
            // A null tag name is sent as an empty string.
            trackClickEvent(tag.tagName ?: "", langId, goalId, false, context, "ZalteTia All Courses")
        }
    }
}
