/*
 * Renders the sticky header of a lazy list, with the same layout as `ItemContent`: a course
 * language selector over a faint divider, followed by tag filters. The click logic is written
 * inline here rather than passed to handler classes. Tapping the language label opens a
 * course-language bottom sheet through the given `FragmentManager`. Tapping a tag records an
 * analytics click only when the tapped index differs from `selectedTagState`. It then writes the
 * index to the view model's `tabIndex` and calls `selectTag` with the `tagStatsState` list.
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.obredex.ui.ObreDexChip as TagChip
import com.dornerio.tbapp.base_tb_super.languageDialog.CourseLanguagesBottomSheetDialogFragment
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import courselanguage.CourseLanguageSection
import obredex.allcourses.GoalAllCoursesViewModel
import androidx.compose.foundation.shape.RoundedCornerShape
import app.syrilin.ui.TagFilterList

/**
 * Takes the same constructor arguments as `ItemContent`, so both can be built from the same
 * values.
 */
internal class StickyHeaderContent(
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
     * The `stickyHeader` scope is accepted so an instance fits the lazy list's sticky-header
     * content slot.
     */
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Wraps its content, so the 1dp divider is only as wide as the language section drawn
            // above it.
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

                // Shows the language name, or "Course language" when `language` or its `language`
                // value is null.
                CourseLanguageSection(
                    Modifier.align(Alignment.Center),
                    language?.language ?: "Course language"
                ) {
                    // Built fresh on each tap; `variantTwo` becomes the string "2" when true and
                    // "1" when false.
                    val languageDialog =
                        CourseLanguagesBottomSheetDialogFragment.newInstance(
                            goalName,
                            goalVersionNum,
                            if (variantTwo) "2" else "1"
                        )
                    // Shown under a fixed tag name, so the dialog can be found by that tag in the
                    // fragment manager.
                    languageDialog.show(
                        fragmentManager,
                        "CourseLanguagesBottomSheetDialogFragment"
                    )
                }
            }

            // Collected as Compose state, so new `tagStats` emissions recompose the header and
            // refresh the chips' selected flags.
            val collectedTagStats = goalViewModel.tagStats.collectAsState()
            // A null `tagStatsState` shows no filters at all; more than three tags, for example
            // five, use `TagFilterList`.
            tagStatsState.value?.let { tags ->
                if (tags.size > 3) {
                    // `index` refers to `collectedTagStats.value` but is used to look up `tags`,
                    // so `tags` must have an entry at every shown index.
                    TagFilterList(collectedTagStats.value) { index, _ ->
                        if (index != selectedTagState.value) {
                            // Re-tapping the already selected tag, for example index 2 while
                            // `selectedTagState` is 2, sends no event but still reselects below.
                            trackClickEvent(
                                tags[index].titles,
                                goalName,
                                goalVersionNum,
                                false,
                                context,
                                "ZalteTia All Courses"
                            )
                        }
                        // `tabIndex` is set before `selectTag` runs, and this happens on every
                        // tap, including re-taps of the current tag.
                        goalViewModel.tabIndex.value = index
                        goalViewModel.selectTag(index, tags)
                    }
                } else {
                    LazyRow(
                        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp)
                    ) {
                        // Null titles or ids become empty strings for the chip; the selected look
                        // comes from each stat's `isSelected`.
                        itemsIndexed(collectedTagStats.value) { index, stats ->
                            TagChip(
                                title = stats.titles ?: "",
                                id = stats.id ?: "",
                                selected = stats.isSelected,
                                onClick = {
                                    if (index != selectedTagState.value) {
                                        // Unlike the `TagFilterList` branch, this takes the title
                                        // from the tapped chip's own stats, not from `tags`.
                                        trackClickEvent(
                                            stats.titles,
                                            goalName,
                                            goalVersionNum,
                                            false,
                                            context,
                                            "ZalteTia All Courses"
                                        )
                                    }
                                    goalViewModel.tabIndex.value = index
                                    goalViewModel.selectTag(index, tags)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
