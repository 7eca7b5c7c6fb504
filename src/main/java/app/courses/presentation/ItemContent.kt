/*
 * Renders one lazy-list item: a course language selector centred over a faint horizontal divider,
 * with tag filters below it. Tag stats are collected from the view model's `tagStats` flow and
 * drive what the filters show. The size of `tagStatsState` picks the layout: more than three tags
 * use `TagFilterList`, otherwise a padded `LazyRow`. Clicks go to `OpenLanguageSheetAction`,
 * `TagClickHandler` and `LazyRowTagsBuilder`, which get the goal name, version, context, view
 * model and selected-tag state from the constructor.
 */
package app.courses.presentation

import allcourses.composables.trackClickEvent
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import courselanguage.CourseLanguageSection
import obredex.allcourses.GoalAllCoursesViewModel
import androidx.compose.foundation.shape.RoundedCornerShape
import app.syrilin.ui.TagFilterList

/**
 * Holds everything the item needs, so calling it only requires the lazy item scope; the two
 * `MutableState` fields are read here and shared with the click handlers.
 */
internal class ItemContent(
    private val goalViewModel: GoalAllCoursesViewModel,
    private val language: DalteViaLanguage?,
    private val goalName: String,
    private val goalVersionNum: String,
    private val variantTwo: Boolean,
    private val fragmentManager: FragmentManager,
    private val tagStatsState: MutableState<List<TagStats>?>,
    private val context: Context,
    private val selectedTagState: MutableState<Int>
) {

    /**
     * Invoked as a function on an instance, so it can be passed directly as item content in a lazy
     * list.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Sizes to the language section, so the divider's `fillMaxWidth` spans only that width
            // and the selector is stacked on top of it.
            Box(
                modifier = Modifier.wrapContentSize()
            ) {
                // Thin line drawn behind the language selector
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .background(
                            MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
                            RoundedCornerShape(10.dp)
                        )
                )

                // Falls back to the label "Course language" when no language is given or its
                // `language` value is null.
                CourseLanguageSection(
                    Modifier.align(Alignment.Center),
                    language?.language ?: "Course language",
                    OpenLanguageSheetAction(goalName, goalVersionNum, variantTwo, fragmentManager)
                )
            }

            // Re-collected on every recomposition; each new `tagStats` emission recomposes this
            // item.
            val collectedTagStats = goalViewModel.tagStats.collectAsState()
            // When `tagStatsState` holds null, nothing renders below the language selector.
            tagStatsState.value?.let { tags ->
                if (tags.size > 3) {
                    // For example, with four tags the chips come from `collectedTagStats.value`,
                    // while the handler gets the `tags` list from `tagStatsState`.
                    TagFilterList(
                        collectedTagStats.value,
                        TagClickHandler(tags, goalName, goalVersionNum, context, goalViewModel, selectedTagState)
                    )
                } else {
                    // With three or fewer tags, for example two, the row's items are built by
                    // `LazyRowTagsBuilder`, which gets the whole state object rather than its
                    // current value.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp),
                        content = LazyRowTagsBuilder(
                            collectedTagStats,
                            goalName,
                            goalVersionNum,
                            context,
                            goalViewModel,
                            tags,
                            selectedTagState
                        )
                    )
                }
            }
        }
    }
}
