/*
 * Shows one pager page per tag and sends analytics as the user moves between tags.
 * DrariRoTagWisePager keeps the pager state and scrolls to initialPage. It also watches the
 * current page: each page change is reported to the caller and asks the view model for that tag's
 * chapters. After the first page, each change also posts a lead and sends two analytics events.
 * Every page renders the view model's shared state, either a shimmer while loading or ZennoLio's
 * chapter list.
 */
package garsarel

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dornerio.tbapp.analytics.AnalyticsRouter
import app.analytics.events.CustomClickEvent
import app.analytics.events.CustomPageViewEvent
import app.analytics.LabelledEventAttributes
import app.analytics.QuadEventAttributes
import allcourses.composables.LoadingShimmer
import kotlinx.coroutines.launch
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import goal.sectionpitch.models.TagStatsModel
import zennolio.GoalZennoLioViewModel
import app.drariro.models.StudyChapter

@OptIn(ExperimentalPagerApi::class)
@Composable
fun DrariRoTagWisePager(
    viewModel: GoalZennoLioViewModel,
    parentFragmentManager: FragmentManager,
    goalData: TestSeriesLockedDialogFragmentUIModel,
    tabDataKeys: List<TagStatsModel>,
    initialPage: Int,
    userScrollEnabled: Boolean = false,
    onPageChange: (TagStatsModel, Int) -> Unit,
) {
    val pagerState = rememberPagerState(initialPage = initialPage)

    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    val superDrariRoUiState = viewModel.drariRoStateFlow
        .collectAsState().value

    // Analytics are skipped for the page reported first after composition
    var firstLoad = true

    // Keyed on initialPage, so a new value from the caller animates the pager there;
    // rememberPagerState uses its initialPage only when first remembered.
    LaunchedEffect(initialPage) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(initialPage)
        }
    }

    LaunchedEffect(key1 = pagerState) {
        // snapshotFlow emits the current page once at start and then on each distinct change. The
        // index must stay below tabDataKeys.size, which holds while count is that size.
        snapshotFlow { pagerState.currentPage }.collect { pageNumber ->
            val tagStatsModel = tabDataKeys[pageNumber]

            onPageChange(tagStatsModel, pageNumber)
            viewModel.getChapterBySubject(tagStatsModel.tagId)

            // The effect keeps the firstLoad captured at its launch, so only the first emission is
            // skipped, for example the page the pager starts on.
            if (firstLoad.not()) {
                viewModel.postGoalLead(goalData.goalId, "notes_subject_tab_clicked")
                trackDrariRoEvent(context, goalData.goalTitle, tagStatsModel.tagName)
                trackEntityExplored(
                    goalData.goalTitle,
                    context,
                    "SubjectChanged",
                    tagStatsModel.tagName
                )
            }
            firstLoad = false
        }
    }

    // The page index is ignored: all pages show the same state, which getChapterBySubject reloads
    // for the current tag.
    HorizontalPager(
        count = tabDataKeys.size,
        modifier = Modifier.wrapContentHeight(),
        state = pagerState,
        verticalAlignment = Alignment.Top,
        // Swiping is turned off while this flag is set
        userScrollEnabled = !userScrollEnabled,
        content = { _ ->
            if (superDrariRoUiState.isLoading) {
                LoadingShimmer()
            } else {
                // A null chapter list renders an empty page.
                superDrariRoUiState.drariRo?.let {
                    ZennoLio(it, goalData, viewModel)
                }
            }
        }
    )
}

@Composable
fun ZennoLio(
    drariRo: List<StudyChapter>,
    goalData: TestSeriesLockedDialogFragmentUIModel,
    viewModel: GoalZennoLioViewModel
) {
    Column {
        // One entry per chapter in list order. A click sets the view model's loading flag before
        // posting the lead.
        drariRo.forEach { notes ->
            show(
                studyNoteData = notes,
                goalData = goalData,
                onClick = {
                    viewModel.isLoading.value = true
                    viewModel.postGoalLead(
                        goalData.goalId,
                        "join_now_individual_notes_clicked"
                    )
                },
            )
        }
    }
}

/**
 * Sends a page view event for the selected tag under the goal identifier passed in.
 */
private fun trackDrariRoEvent(
    context: Context,
    selectedCourseIdentifier: String,
    tagName: String
) {
    val pageViewEvent = QuadEventAttributes().apply {
        plan = "ZalteTiaDrariRo"
        // Page name joins the tag and goal with "~", for example tag "Physics" and goal "NEET"
        // give "ZalteTiaDrariRo~Physics~NEET".
        region = "ZalteTiaDrariRo~$tagName~$selectedCourseIdentifier"
    }

    AnalyticsRouter.trackEvent(CustomPageViewEvent(pageViewEvent), context)
}

/**
 * Sends a click event named "zaltetia_entity_explored". The subtitle uses the same prefix as the
 * page view, so goal "NEET" gives "ZalteTiaDrariRo~NEET". The pager passes "SubjectChanged" as the
 * category and the tag name as the click text.
 */
fun trackEntityExplored(
    goalName: String,
    context: Context,
    category: String,
    clickText: String
) {
    val labelledEventAttrs = LabelledEventAttributes().apply {
        title = category
        subtitle = "ZalteTiaDrariRo~$goalName"
        description = clickText
    }

    AnalyticsRouter.trackEvent(
        CustomClickEvent(labelledEventAttrs, "zaltetia_entity_explored"),
        context
    )
}
