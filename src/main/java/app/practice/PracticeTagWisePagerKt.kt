/*
 * Shows a swipeable pager with one page per practice tag and a shared practice list under it, and
 * sends analytics when the user changes tabs. The pager's current page drives everything: each
 * change is reported through onPageChange, selects that tag in ObneLiaListViewModel, and, from the
 * second change on, posts a goal lead and two analytics events. The view model's practiceListState
 * then decides whether a page shows a loading shimmer or the cards from PracticeList.
 */
package app.practice

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dornerio.tbapp.analytics.AnalyticsRouter
import app.analytics.LabelledEventAttributes
import app.analytics.QuadEventAttributes as PageViewAttributes
import app.analytics.events.CustomClickEvent
import app.analytics.events.CustomPageViewEvent
import kotlinx.coroutines.launch
import allcourses.composables.LoadingShimmer
import practice.viewmodel.ObneLiaListViewModel
import model.obnelia.ObneLiaUIModel
import goal.sectionpitch.models.TagStatsModel
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PracticeTagWisePager(
    viewModel: ObneLiaListViewModel,
    parentFragmentManager: FragmentManager,
    goalData: TestSeriesLockedDialogFragmentUIModel,
    tabDataKeys: List<TagStatsModel>,
    initialPage: Int,
    isRefreshing: Boolean = false,
    onPageChange: (TagStatsModel, Int) -> Unit,
) {
    val context: Context = LocalContext.current
    val pagerState = rememberPagerState(initialPage = initialPage)
    val scope = rememberCoroutineScope()
    val practiceState = viewModel.practiceListState.collectAsState().value

    // The first page emission is the initial selection and is not tracked as a tab click
    var isFirst = true
    // Keyed on initialPage, so a new initialPage from the caller scrolls the pager to it again.
    // Otherwise the pager keeps its own position.
    LaunchedEffect(initialPage) {
        scope.launch { pagerState.scrollToPage(initialPage) }
    }
    // Keyed on pagerState, so one collector runs for the life of the pager. snapshotFlow emits
    // only when currentPage changes, including the first value. Each page index is below
    // tabDataKeys.size, the pager count, so it maps to an entry.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                val tagData = tabDataKeys[page]
                // The caller hears about the page first, and then the view model switches to that
                // tag's practices.
                onPageChange(tagData, page)
                viewModel.selectTag(tagData.tagId)
                if (!isFirst) {
                    viewModel.postGoalLead(goalData.goalId, "practice_subject_tab_clicked")
                    trackPractice(context, goalData.goalTitle, tagData.tagName)
                    trackEntityExplored(
                        goalName = goalData.goalTitle,
                        context = context,
                        category = "SubjectChanged",
                        clickText = tagData.tagName
                    )
                }

                // The collector keeps the isFirst from the composition that started it. Later
                // recompositions create a new variable that this loop never reads.
                isFirst = false
            }
    }
    // Swiping is turned off while a refresh is running. The pager's state can still scroll through
    // scrollToPage.
    HorizontalPager(
        count = tabDataKeys.size,
        modifier = Modifier.padding(bottom = 36.dp).wrapContentHeight(),
        state = pagerState,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = !isRefreshing
    ) {
        Column(
            Modifier.padding(top = 16.dp)
        ) {
            // Every page reads the same practiceState, so any page that is drawn shows whatever
            // the view model holds for the selected tag.
            if (practiceState.isLoading) {
                LoadingShimmer()
            } else {
                // When practices is null, the page shows only an empty padded column.
                practiceState.practices?.let {
                    PracticeList(
                        practices = it,
                        goalData = goalData,
                        viewModel = viewModel,
                    )
                }
            }
        }
    }
}

@Composable
fun PracticeList(
    practices: List<ObneLiaUIModel>,
    goalData: TestSeriesLockedDialogFragmentUIModel,
    viewModel: ObneLiaListViewModel,
) {
    // Every card is composed eagerly rather than lazily. Each card gets an 8dp spacer after it,
    // the last one included.
    practices.forEach {
        // A click first sets the view model's loading flag and then posts the join lead for this
        // goal.
        PracticeQuestionCard(
            practiceQuestionData = it,
            goalData = goalData,
            onClick = {
                viewModel.loadingListFlow.value = true
                viewModel.postGoalLead(
                    goalId = goalData.goalId,
                    eventName = "join_now_individual_practice_clicked"
                )
            }
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
    }
}

private fun trackPractice(context: Context, goalTitle: String, tagName: String) {
    val eventAttributes = PageViewAttributes()
    eventAttributes.plan = "ZalteTiaPractice"
    // Region joins plan, tag and goal with "~", e.g. tag "Maths" and goal "SSC" give
    // "ZalteTiaPractice~Maths~SSC".
    eventAttributes.region = "ZalteTiaPractice~$tagName~${goalTitle}"
    val event = CustomPageViewEvent(eventAttributes)
    AnalyticsRouter.sendEvent(event, context)
}

fun trackEntityExplored(
    goalName: String,
    context: Context,
    category: String,
    clickText: String,
) {
    val attributes = LabelledEventAttributes()
    attributes.title = category
    // For example, goal "SSC" gives the subtitle "ZalteTiaPractice~SSC". Category and click text
    // travel as the title and description.
    attributes.subtitle = "ZalteTiaPractice~$goalName"
    attributes.description = clickText
    val event = CustomClickEvent(attributes, "zaltetia_entity_explored")
    AnalyticsRouter.sendEvent(event, context)
}
