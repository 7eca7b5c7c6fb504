package app.courses.presentation

import android.content.Context
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import obredex.allcourses.GoalAllCoursesViewModel

/**
 * Lambda function that builds the content for a LazyRow containing ObreDexChips for tag selection.
 *
 * @param State<List<TagStats>> [tags] The state holding the tags to show.
 * @param String [goalId] The goal ID.
 * @param String [goalTitle] The goal title.
 * @param Context [context] The context.
 * @param GoalAllCoursesViewModel [viewModel] The ViewModel for the all courses screen.
 * @param List<TagStats> [tags2] The list of TagStats items.
 * @param MutableState<Int> [tabIndex] The state of the current tab index.
 */
class LazyRowTagsBuilder(
    private val tags: State<List<TagStats>>,
    private val goalId: String,
    private val goalTitle: String,
    private val context: Context,
    private val viewModel: GoalAllCoursesViewModel,
    private val tags2: List<TagStats>,
    private val tabIndex: MutableState<Int>
) : (LazyListScope) -> Unit {

    /**
     * The state is read each time the row content is built, so the count and items follow the
     * current list.
     */
    override fun invoke(lazyRow: LazyListScope) {
        val tagsList = tags.value
        // With a null key, items are identified by position, so reordering tags moves chip state
        // between positions.
        lazyRow.items(
            count = tagsList.size,
            key = null,
            contentType = TagItemKeyLambda(tagsList),
            itemContent = { TagItemRenderer(
                tagsList,
                goalId,
                goalTitle,
                context,
                viewModel,
                tags2,
                tabIndex
            )(this, it) }
        )
    }
}
