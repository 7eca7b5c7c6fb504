package app.courses.presentation

import android.content.Context
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import androidx.compose.runtime.MutableState
import obredex.allcourses.GoalAllCoursesViewModel
import allcourses.composables.trackClickEvent

/**
 * Function that handles the click on a tag.
 *
 * @param List<TagStats> [tags] The list of available tags.
 * @param String [goalId] The goal ID.
 * @param String [goalTitle] The goal title.
 * @param Context [context] The context.
 * @param GoalAllCoursesViewModel [viewModel] The ViewModel for the all courses screen.
 * @param MutableState<Int> [tabIndex] The state of the current tab index.
 */
class TagClickHandler(
    private val tags: List<TagStats>,
    private val goalId: String,
    private val goalTitle: String,
    private val context: Context,
    private val viewModel: GoalAllCoursesViewModel,
    private val tabIndex: MutableState<Int>
) : (Int, TagStats) -> Unit {

    /**
     * p1 indexes into tags and must be within its bounds, or tags[p1] throws.
     */
    override fun invoke(p1: Int, p2: TagStats) {
        // Clicking the tab that is already selected sends no tracking event.
        if (p1 != tabIndex.value) {
            trackClickEvent(
                tags[p1].titles,
                goalId,
                goalTitle,
                false,
                context,
                "ZalteTia All Courses"
            )
        }
        // A tab change also posts the subject tab lead.
        if (p1 != tabIndex.value) {
            viewModel.postCourseSubjectTabClickedLead(goalId, tags[p1].id)
        }
        // The tab index is written before selectTag, and this happens even when the tab is already
        // selected.
        viewModel.tabIndex.value = p1

        viewModel.selectTag(p1, tags)
    }
}
