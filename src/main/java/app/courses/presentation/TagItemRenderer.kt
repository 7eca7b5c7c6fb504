package app.courses.presentation

import android.content.Context
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import obredex.allcourses.GoalAllCoursesViewModel
import app.obredex.ui.ObreDexChip

/**
 * Renders an individual tag item in a LazyRow.
 *
 * @param List<TagStats> [tags] The list of TagStats items.
 * @param String [goalId] The goal ID.
 * @param String [goalTitle] The goal title.
 * @param Context [context] The context.
 * @param GoalAllCoursesViewModel [viewModel] The ViewModel for the all courses screen.
 * @param List<TagStats> [tags2] The list of TagStats items passed to the click handler.
 * @param MutableState<Int> [tabIndex] The state of the current tab index.
 */
class TagItemRenderer(
    private val tags: List<TagStats>,
    private val goalId: String,
    private val goalTitle: String,
    private val context: Context,
    private val viewModel: GoalAllCoursesViewModel,
    private val tags2: List<TagStats>,
    private val tabIndex: MutableState<Int>
) {

    /**
     * item comes from tags, but clicks act on tags2, so both lists must line up by index.
     */
    @Composable
    operator fun invoke(it: LazyItemScope, index: Int) {
        // The index comes from the lazy list and is below the size of the list it was built from.
        val item = tags[index]
        // A null title or id is shown as an empty string.
        ObreDexChip(
            title = item.titles.orEmpty(),
            id = item.id.orEmpty(),
            selected = item.isSelected,
            onClick = TagItemClickHandler(
                index,
                item,
                goalId,
                goalTitle,
                context,
                viewModel,
                tags2,
                tabIndex
            ))
    }
}
