package app.courses.presentation

import android.content.Context
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import androidx.compose.runtime.MutableState
import obredex.allcourses.GoalAllCoursesViewModel
import allcourses.composables.trackClickEvent

/**
 * Function handles the click event for an individual tag item in a list.
 *
 * @param Int [index] The index of the tag in the list.
 * @param TagStats [item] The TagStats object representing the tag item.
 * @param String [goalId] The goal ID.
 * @param String [goalTitle] The goal title.
 * @param Context [context] The context.
 * @param GoalAllCoursesViewModel [viewModel] The ViewModel for the all courses screen.
 * @param List<TagStats> [tags] The list of available tags.
 * @param MutableState<Int> [tabIndex] The state of the current tab index.
 */
class TagItemClickHandler(
    private val index: Int,
    private val item: TagStats,
    private val goalId: String,
    private val goalTitle: String,
    private val context: Context,
    private val viewModel: GoalAllCoursesViewModel,
    private val tags: List<TagStats>,
    private val tabIndex: MutableState<Int>
) : (String) -> Unit {

    /**
     * The string argument is not used; the click is tied to the index and item captured when this
     * handler was made.
     */
    override fun invoke(p1: String) {
        if (index != tabIndex.value) {
            trackClickEvent(
                item.titles,
                goalId,
                goalTitle,
                false,
                context,
                "ZalteTia All Courses"
            )
        }
        // The index is updated even for the tab that is already selected, and selectTag then runs
        // against tags.
        viewModel.tabIndex.value = index
        viewModel.selectTag(index, tags)
    }
}
