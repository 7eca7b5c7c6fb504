/*
 * Builds the masterclass lesson screens in Compose: a timeline-styled card for one live class, a
 * lazy list that turns a mixed list of entries into lesson rows, headings, grouping tags and
 * call-to-action rows, and a "show more goals" row. LessonList drives the flow. It matches each
 * entry by marker value or by type, gives it a lazy-list key, and wraps the list in a modifier
 * that reads the same LazyListState to place date/time labels beside the visible lessons. That
 * label modifier finds a lesson by rebuilding the lesson key string, so the key format in
 * LessonList and in lessonTimeLabelModifier must stay identical. Streaming status and the dark
 * theme switch colours throughout.
 */
package masterclass.landing

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.libs.DateHelper
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem.MasterclassUILessonStreamStatus
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.resource_module.R
import app.masterclass.schedule.MasterclassScheduleHelper
import lessontime.LessonTimeLabel
import masterclass.lesson.model.LessonViewType
import listutils.visibleSpaceOf
import theme.amber100B
import app.ui.typography.blue50
import app.ui.typography.bodyLarge
import theme.borderLight
import theme.defaultBlack
import theme.defaultPurple
import app.ui.typography.dividerColor
import app.ui.typography.grey100
import app.ui.typography.grey50
import theme.lightGrey
import app.ui.theme.isDarkTheme

/**
 * Lays out a short top strip, a 2dp vertical timeline and the lesson card with ConstraintLayout.
 * onJoinClick and onPlayClick are not called here; they are handed on to LessonCardLambda together
 * with isTapped.
 */
@Composable
fun LiveClassCard(
    modifier: Modifier = Modifier,
    liveClassData: MasterclassUILessonItem,
    isEnabled: Boolean = false,
    isTapped: Boolean = false,
    onJoinClick: (shouldTriggerEvent: Boolean) -> Unit,
    onPlayClick: () -> Unit
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // The three refs tie the pieces together: the strip sits relative to the card, the
        // timeline runs between the strip and the card, and the card aligns to the timeline.
        val (topSpace, timeline, card) = createRefs()

        // The strip's gradient only shows while the lesson is STREAMING, fading from transparent
        // grey to a faint amber. In every other state both stops are transparent, so the strip
        // takes up space but draws nothing.
        Box(
            modifier = Modifier
                .constrainAs(topSpace, ConstraintAboveLambda(card))
                .width(50.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors =
                        if (liveClassData.streamStatus == MasterclassUILessonStreamStatus.STREAMING) {
                            listOf(grey50.copy(alpha = 0f), amber100B.copy(alpha = 0.05f))
                        } else {
                            listOf(Color.Transparent, Color.Transparent)
                        }
                    )
                )
        )

        // Vertical timeline line between the top space and the card
        Spacer(
            Modifier
                .constrainAs(timeline, ConstraintBetweenLambda(topSpace, card))
                .width(2.dp)
                .fillMaxHeight()
                .background(
                    color = when {
                        (liveClassData.streamStatus == MasterclassUILessonStreamStatus.STREAMING) -> amber100B
                        // Checks run in order, so STREAMING wins over the enabled state. For
                        // example, isEnabled=true and isTapped=true while not streaming falls to
                        // the last branch, giving grey100 in the light theme.
                        isEnabled && !isTapped -> if (isDarkTheme()) defaultBlack else defaultPurple
                        else -> if (isDarkTheme()) borderLight else grey100
                    }
                )
        )
        Card(
            modifier = Modifier.constrainAs(card, ConstraintAlignEndLambda(timeline)),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 2.dp,
            content = { LessonCardLambda(liveClassData, isTapped, onPlayClick, onJoinClick, 0)(currentComposer, 0) }
        )
    }
}

@Composable
fun LessonList(
    allLazyListItems: List<Any>,
    listState: LazyListState,
    isLoading: Boolean = false,
    emptyStateLabel: String = stringResource(R.string.nothing_here_text),
    isSelvoLiaContext: Boolean = false,
    onLessonClick: (MasterclassUILessonItem) -> Unit,
    onJoinClick: (
        lesson: MasterclassUILessonItem,
        position: Int,
        startButtonClicked: Boolean,
    ) -> Unit,
    onShowMoreGoalClick: (() -> Unit)? = null,
    onGroupingTagClick: ((item: MasterclassGroupingTag) -> Unit)? = null,
    onExploreRecommendedGroupingClick: (() -> Unit)? = null
) {
    // isLoading is passed as isCompact, so while loading the labels switch to the short
    // month-day/weekday form. The modifier reads listState itself, which keeps labels in step with
    // scrolling.
    val lazyListModifier = Modifier
        .fillMaxSize()
        .lessonTimeLabelModifier(
            listState = listState,
            items = allLazyListItems,
            isCompact = isLoading
        )

    Box(modifier = lazyListModifier) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 0.dp),
            state = listState,
            contentPadding = PaddingValues(vertical = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // index is the position in allLazyListItems, not in the LazyColumn. If an explore-more
            // entry at index 0 is skipped, the next entry still keys with index 1 while being lazy
            // item 0.
            allLazyListItems.forEachIndexed { index, item ->
                when (item) {
                    LessonViewType.TYPE_EXPLORE_MORE_VIEW -> {
                        // The explore-more row is left out entirely when no callback is supplied.
                        // Entries matching no branch of this when are also silently skipped.
                        if (onShowMoreGoalClick != null) {
                            item(
                                key = LessonViewType.TYPE_EXPLORE_MORE_VIEW.key + "-" + index
                            ) {
                                ExploreGoalsItem(emptyStateLabel, onShowMoreGoalClick, 0)(this, currentComposer, 0)
                            }
                        }
                    }

                    LessonViewType.TYPE_SUGGESTED_LESSONS_HEADING -> item(
                        key = LessonViewType.TYPE_SUGGESTED_LESSONS_HEADING.key + "-" + index
                    ) {
                        SuggestedLessonsHeader()
                    }

                    is MasterclassUILessonItem -> item(
                        key = LessonViewType.TYPE_MASTERCLASS_LESSON.key + "-" + item.getUniqueId()
                    ) {
                        // The key built above from TYPE_MASTERCLASS_LESSON.key and getUniqueId is
                        // the exact string lessonTimeLabelModifier rebuilds to find this lesson.
                        // Lazy-list keys must be unique, so two lessons sharing a unique id cannot
                        // both be listed.
                        SeriesLessonItem(item, isSelvoLiaContext, 0, onJoinClick, index, onLessonClick)(this, currentComposer, 0)
                    }

                    LessonViewType.TYPE_RECOMMENDED_GROUPINGS_HEADING -> item(
                        key = "${LessonViewType.TYPE_RECOMMENDED_GROUPINGS_HEADING}-$index"
                    ) {
                        FindClassByGoalHeader(index)(this, currentComposer, 0)
                    }

                    is MasterclassGroupingTag -> item(
                        key = "${LessonViewType.TYPE_GROUPING_TAG}-${item.id}"
                    ) {
                        // The whole item list and this entry's index are handed to GroupTagItem
                        // along with the possibly null click callback.
                        GroupTagItem(item, allLazyListItems, index, onGroupingTagClick)(this, currentComposer, 0)
                    }

                    LessonViewType.TYPE_SHOW_MORE_GROUPING_CTA -> item(
                        key = "${LessonViewType.TYPE_SHOW_MORE_GROUPING_CTA}-$index"
                    ) {
                        // The nullable callback is passed through unchanged; whether a null
                        // disables the row is decided inside ClosableItem.
                        ClosableItem(onExploreRecommendedGroupingClick, 0)(this, currentComposer, 0)
                    }

                    LessonViewType.TYPE_EMPTY_SPACER -> item(
                        key = LessonViewType.TYPE_EMPTY_SPACER.key + "-" + index
                    ) {
                        // Gives a 4dp gap via bottom padding on an otherwise empty Spacer.
                        Spacer(Modifier.padding(bottom = 4.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws a full-width tappable band: a divider, a centred chevron with the "show more goals" text
 * in the primary colour, and a second divider. The whole column forwards taps to onClick.
 */
@Composable
internal fun ShowMoreGoals(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The dark theme fades blue50 from transparent to 8% alpha. The light theme fades from white
    // to lightGrey.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                brush = Brush.verticalGradient(
                    colors =
                    if (isDarkTheme()) {
                        listOf(blue50.copy(alpha = 0f), blue50.copy(alpha = 0.08f))
                    } else {
                        listOf(Color.White, lightGrey)
                    }
                )
            )
            .clickable(onClick = { onClick.invoke() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.dividerColor,
            thickness = 1.dp
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 18.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = "Show More Goal Button",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
            )
            Text(
                text = stringResource(R.string.show_more_goals),
                color = MaterialTheme.colors.primary,
                style = bodyLarge
            )
        }
        // The bottom divider uses the theme-dependent border colours rather than
        // MaterialTheme.colors.dividerColor, so the two dividers can differ in colour.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = if (isDarkTheme()) borderLight else grey100,
            thickness = 1.dp
        )
    }
}

// Draws a date/time label for each visible lesson, positioned at the lesson's offset in the list
@SuppressLint("FrequentlyChangedStateReadInComposition")
private fun Modifier.lessonTimeLabelModifier(
    listState: LazyListState,
    items: List<Any>,
    isCompact: Boolean
): Modifier = composed {
    // Holds the last labelled lesson id so that consecutive visible entries resolving to the same
    // lesson draw only one label.
    var lastLessonId: String? = null
    // layoutInfo is read during composition, so labels are rebuilt as the list scrolls. Here index
    // counts visible items, which means 0 is the top-most visible row.
    listState.layoutInfo.visibleItemsInfo.forEachIndexed { index, nearestItem ->
        val lesson = items.firstOrNull {
            // Finds the lesson whose rebuilt key equals the visible item's key. This is a linear
            // scan of items for each visible row.
            it is MasterclassUILessonItem &&
                LessonViewType.TYPE_MASTERCLASS_LESSON.key + "-" + it.getUniqueId() == nearestItem.key
        } as? MasterclassUILessonItem
        // Only rows whose key starts with the lesson key prefix (ignoring case), that resolve to a
        // lesson and that differ from the previous labelled lesson get a label.
        if (nearestItem.key.toString().startsWith(LessonViewType.TYPE_MASTERCLASS_LESSON.key, true) &&
            lesson != null &&
            lesson.getUniqueId() != lastLessonId
        ) {
            // The item's pixel offset within the viewport is converted to dp so it can be used
            // directly in Modifier.offset.
            val structure = with(LocalDensity.current) { nearestItem.offset.toDp() }

            val isCurrentlyStreaming = lesson.streamStatus == MasterclassUILessonStreamStatus.STREAMING

            // A null startTime is replaced with an empty string before parsing.
            val date = DateHelper.parseDate(lesson.startTime ?: "")

            val lessonTimeLabels = MasterclassScheduleHelper.formatTimePair(date)
            val compactDateLabel = MasterclassScheduleHelper.formatMonthDay(date)
            val compactTimeLabel = MasterclassScheduleHelper.formatWeekday(date)

            // The first list item needs 30; other items need 20, or 30 while streaming. For
            // example, list item 4 that is not streaming needs 20.
            val minLessonDateLabelSpace = when {
                nearestItem.index == 0 -> 30f
                else -> 20f + if (isCurrentlyStreaming) 10f else 0f
            }

            // The top-most visible row keeps its label pinned at the top, with 12dp padding for
            // list item 0 and 1dp otherwise, as long as visibleSpaceOf reports more than the
            // threshold. Every other row is shifted down by its own offset plus 12dp.
            fun GetTimeLabelModifier(minLessonDateLabelSpace: Float): Modifier = when {
                (index == 0 && listState.visibleSpaceOf(nearestItem) > minLessonDateLabelSpace) ->
                    Modifier.padding(
                        top = if (nearestItem.index != 0) 1.dp else 12.dp
                    )
                else -> Modifier.offset(x = 0.dp, y = structure).padding(top = 12.dp)
            }

            Box(
                modifier = GetTimeLabelModifier(minLessonDateLabelSpace)
                    .padding(top = 0.dp)
            ) {
                // Compact mode shows month-day and weekday. Otherwise both parts come from
                // formatTimePair. The last argument flags a streaming lesson.
                LessonTimeLabel(
                    Modifier.padding(start = 8.dp, top = 0.dp),
                    if (isCompact) compactDateLabel else lessonTimeLabels.first,
                    if (isCompact) compactTimeLabel else lessonTimeLabels.second,
                    isCompact,
                    lesson.streamStatus == MasterclassUILessonStreamStatus.STREAMING
                )
            }
            lastLessonId = lesson.getUniqueId()
        }
    }
    // Returns the receiver unchanged, so the labels come only from the Boxes emitted above and no
    // modifier element is added.
    this
}
