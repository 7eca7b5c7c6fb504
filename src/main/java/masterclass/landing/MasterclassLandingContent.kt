/*
 * Chooses and draws one of four landing-screen states (loading, error, empty or lesson list) from
 * the UI state and lesson data it is built with. The class holds every input as a field, and its
 * invoke operator is the composable entry point that reads them once per composition. In the empty
 * and list states it builds a mixed list of lesson items, grouping tags and LessonViewType markers
 * for the list composables. It forwards clicks to the view model, the caller's callbacks, the
 * shared join/unjoin state and the bottom sheet.
 */
package masterclass.landing

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.masterclass.schedule.MasterclassScheduleHelper
import app.schedule2.ErrorState
import com.dornerio.tbapp.masterclass.v2.models.MasterclassJoinUnjoinData
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import masterclass.landing2.MasterclassLandingViewModel
import masterclass.lesson.model.LessonViewType
import allcourses.composables.LoadingShimmer as SkeletonList
import java.util.Date

/**
 * Content of the landing screen, laid out inside the given content padding.
 * Switches between the loading, error, empty and lesson list states.
 */
@Suppress("LongParameterList")
internal class MasterclassLandingContent(
    private val uiState: MasterclassLandingUiState,
    private val context: Context,
    private val lessons: List<MasterclassUILessonItem>?,
    private val selectedGroupTitle: String,
    private val suggestedLessons: List<MasterclassUILessonItem>?,
    private val selectedDate: Date?,
    private val recommendedGroupingTags: List<MasterclassGroupingTag>?,
    private val viewModel: MasterclassLandingViewModel,
    private val selectedGroupTag: State<MasterclassGroupingTag?>,
    private val onExploreAllGoals: () -> Unit,
    private val listScrollState: LazyListState,
    private val onLiveClassClick: (MasterclassUILessonItem) -> Unit,
    private val lessonIndex: Int,
    private val scope: CoroutineScope,
    private val joinUnjoinData: MutableState<MasterclassJoinUnjoinData?>,
    private val bottomSheetState: ModalBottomSheetState,
    private val onGroupingTagSelected: (MasterclassGroupingTag) -> Unit,
    private val lessonScrollState: LazyListState,
) {
    /**
     * Declared as the invoke operator, so a caller renders it by calling the constructed instance
     * with the padding, the same way the fallback branch calls NoRenleRelContent(...)().
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Branch order matters: loading beats error and error beats empty, so an error message is
        // shown even when stale lessons are present.
        when {
            // 1. Loading Skeleton
            uiState.isLoading -> {
                // While loading, a missing network connection shows a no-internet error with a
                // refresh action instead of the skeleton.
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    SkeletonList()
                } else {
                    // Gets the same view model, selected tag state and group title as the
                    // fetch-error branch below, but through GoalSelectionAction instead of
                    // GoalTagTapAction.
                    ErrorState(
                        title = stringResource(id = R.string.no_internet_connection),
                        subtitle = stringResource(id = R.string.please_turn_on_your_mobile_data_or_connect_to_wifi),
                        primaryCtaText = stringResource(id = R.string.refresh_page_text),
                        action = GoalSelectionAction(
                            viewModel,
                            selectedGroupTag,
                            selectedGroupTitle,
                        ),
                    )
                }
            }

            // 2. Error State
            uiState.error.isNullOrBlank().not() -> {
                ErrorState(
                    title = stringResource(R.string.error_fetching_timeline_text),
                    subtitle = stringResource(R.string.try_to_refresh_page_text),
                    primaryCtaText = stringResource(R.string.refresh_page_text),
                    action = GoalTagTapAction(
                        viewModel,
                        selectedGroupTag,
                        selectedGroupTitle,
                    ),
                )
            }

            // 3. Empty State
            lessons.isNullOrEmpty() -> {
                // Suggestions appear only off the "For You" title and only when there is at least
                // one suggested lesson; otherwise the plain empty state with a call to action is
                // used.
                if (!shouldSkipSuggestions(selectedGroupTitle) && !suggestedLessons.isNullOrEmpty()) {
                    // Render the Suggested Lessons and Recommended Groups
                    val fallbackList = mutableListOf<Any>(LessonViewType.TYPE_EXPLORE_MORE_VIEW)

                    if (suggestedLessons.isNotEmpty()) {
                        fallbackList.add(LessonViewType.TYPE_SUGGESTED_LESSONS_HEADING)
                        // The fallback list always starts with the explore-more marker. For
                        // example, with three suggestions, two tags and hasMoreGroupings set, it
                        // is: explore marker, suggestions heading, three lessons, groupings
                        // heading, two tags, show-more marker and spacer, which makes ten items.
                        fallbackList.addAll(suggestedLessons)
                    }

                    // The recommended groupings block, including its heading, is added only when
                    // there are tags; the show-more marker depends on hasMoreGroupings and appears
                    // only inside that block.
                    if (!recommendedGroupingTags.isNullOrEmpty()) {
                        fallbackList.add(LessonViewType.TYPE_RECOMMENDED_GROUPINGS_HEADING)
                        fallbackList.addAll(recommendedGroupingTags)

                        if (uiState.hasMoreGroupings) {
                            fallbackList.add(LessonViewType.TYPE_SHOW_MORE_GROUPING_CTA)
                        }
                    }
                    // Trailing spacer item
                    fallbackList.add(LessonViewType.TYPE_EMPTY_SPACER)

                    // Keeps its own scroll state (listScrollState), separate from the
                    // lessonScrollState used by the success list.
                    Surface(
                        modifier =
                            Modifier
                                .padding(contentPadding)
                                .fillMaxSize(),
                        color = Color.White,
                        content = { NoRenleRelContent(
                            selectedDate,
                            fallbackList,
                            listScrollState,
                            onLiveClassClick,
                            viewModel,
                            scope,
                            joinUnjoinData,
                            bottomSheetState,
                            selectedGroupTag,
                            onExploreAllGoals,
                            onGroupingTagSelected,
                        )() },
                    )
                } else {
                    // A null selected date falls back to now, so DateUtils.isToday is true and the
                    // "no live classes today" title is chosen.
                    val displayDate = selectedDate ?: Date()
                    val titleText =
                        if (DateUtils.isToday(displayDate.time)) {
                            stringResource(R.string.no_live_classes_today_text)
                        } else {
                            stringResource(R.string.nothing_here_text)
                        }

                    // Shown when there are no lessons and suggestions are skipped or absent; the
                    // call to action goes through ExploreOtherGoalsAction with the caller's
                    // onExploreAllGoals.
                    EmptyStateWithCta(
                        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                        title = titleText,
                        ctaText = stringResource(R.string.explore_all_goals),
                        onCtaClick =
                            ExploreOtherGoalsAction(
                                viewModel,
                                selectedGroupTag,
                                onExploreAllGoals,
                            ),
                    )
                }
            }

            // 4. Success - Render List
            else -> {
                // Remembered without keys, so the start index is computed only on the first
                // composition of this branch and is not recomputed when lessons change later.
                val startIndex =
                    remember {
                        // Picks the first lesson that is streaming or whose start time the helper
                        // reports as not past; comparing with false means only an explicit false
                        // counts. A null start time is passed as an empty string.
                        val index =
                            lessons.indexOfFirst { lesson ->
                                lesson.streamStatus == MasterclassUILessonItem.MasterclassUILessonStreamStatus.STREAMING ||
                                    MasterclassScheduleHelper.isTimePast(lesson.startTime.orEmpty()) == false
                            }
                        // indexOfFirst gives -1 when no lesson matches, which is clamped to 0. For
                        // example, [past, past, upcoming] gives 2, and all-past gives 0.
                        mutableStateOf(if (index >= 0) index else 0)
                    }
                // The lessons come first, so their indexes in finalList equal their indexes in
                // lessons, and startIndex points at the right row. Groupings and the spacer follow
                // the same rules as in the fallback list.
                val finalList =
                    lessons.toMutableList<Any>().apply {
                        if (!recommendedGroupingTags.isNullOrEmpty()) {
                            add(LessonViewType.TYPE_RECOMMENDED_GROUPINGS_HEADING)
                            addAll(recommendedGroupingTags)

                            if (uiState.hasMoreGroupings) {
                                add(LessonViewType.TYPE_SHOW_MORE_GROUPING_CTA)
                            }
                        }
                        // Trailing spacer item
                        add(LessonViewType.TYPE_EMPTY_SPACER)
                    }

                // Keyed on Unit, so the scroll runs once when this branch enters composition, not
                // on every recomposition.
                DisposableEffect(Unit) {
                    // animateScrollToItem suspends, so it is launched in the supplied scope. The
                    // second argument is a 10-pixel scroll offset inside the target item.
                    scope.launch {
                        // Scroll to the first live or upcoming lesson
                        lessonScrollState.animateScrollToItem(startIndex.value, 10)
                    }
                    // Nothing is registered for cleanup; the scroll coroutine belongs to the
                    // supplied scope, not to this effect.
                    onDispose { }
                }

                Surface(
                    modifier =
                        Modifier
                            .padding(contentPadding)
                            .fillMaxSize(),
                    color = Color.White,
                ) {
                    // The tab is found by a substring match on the selected tag's title, which is
                    // not the selectedGroupTitle string that the empty branch checks.
                    val isForYouTab = selectedGroupTag.value?.title?.contains("For You") == true

                    // Each grouping callback first logs a category with the currently selected
                    // tag's id (empty if none) and then acts: a tag click is forwarded to
                    // onGroupingTagSelected, and show-more asks the view model to update the
                    // visible tags.
                    LessonList(
                        allLazyListItems = finalList,
                        listState = lessonScrollState,
                        isSelvoLiaContext = isForYouTab,
                        onLessonClick = { liveClassItem ->
                            onLiveClassClick(liveClassItem)
                        },
                        onJoinClick = { liveClassItem, seriesId, isJoined ->
                            if (liveClassItem.mcSeriesId != null && liveClassItem.mcSeriesName != null) {
                                // Written only when both series id and name are present, so the
                                // caller sees the tapped series and its joined flag. Otherwise the
                                // earlier value stays.
                                joinUnjoinData.value =
                                    MasterclassJoinUnjoinData(
                                        liveClassItem.mcSeriesId,
                                        seriesId,
                                        liveClassItem.mcSeriesName,
                                        isJoined,
                                    )
                            }

                            if (!isJoined) {
                                // A lesson that is not yet joined is joined right away, with a
                                // null series id passed as an empty string, and the join is then
                                // tracked.
                                viewModel.joinUnjoinSeries(true, liveClassItem.mcSeriesId.orEmpty())
                                viewModel.trackLiveClassJoined(liveClassItem)
                            } else {
                                // show() suspends, so it runs in the supplied scope rather than
                                // directly in the click callback.
                                scope.launch {
                                    // An already-joined lesson does not unjoin here; it only opens
                                    // the bottom sheet.
                                    bottomSheetState.show()
                                }
                            }
                        },
                        onGroupingTagClick = { selectedGroupingTag ->
                            viewModel.trackCategoryClick(
                                category = "RecommendedGoalsClicked-${selectedGroupingTag.id}",
                                groupTagID = selectedGroupTag.value?.id.orEmpty(),
                            )
                            onGroupingTagSelected(selectedGroupingTag)
                        },
                        onExploreRecommendedGroupingClick = {
                            viewModel.trackCategoryClick(
                                category = "showMoreGoalsClicked",
                                groupTagID = selectedGroupTag.value?.id.orEmpty(),
                            )
                            viewModel.updateVisibleGroupTags()
                        },
                    )
                }
            }
        }
    }
}

/**
 * The suggested lessons and recommended groups are left out on the "For You" tab (matched by
 * substring, as the tab is found elsewhere), which gets the plain empty state instead.
 */
internal fun shouldSkipSuggestions(groupTitle: String): Boolean = groupTitle.contains("For You")
