/*
 * Shows a goal's courses as a horizontal pager with one page per tag, plus a scrollable row of tag
 * chips and the analytics helpers the cards and tags use. AllCoursesTagWisePager reads the view
 * model's UI state and tag list. Each page either shows LoadingShimmer or a GoalCoursesList of
 * course cards for that page's tag. GoalCoursesList can ask the view model to fetch the tag's
 * courses. Card clicks first send an analytics event through trackAllCoursesEvent and then open
 * the course landing screen.
 */
package allcourses.composables

import android.content.Context

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import app.analytics.events.TagClickEvent
import app.analytics.events.CustomClickEvent
import app.analytics.LabelledEventAttributes
import app.analytics.ReviewState
import app.faculty.pitch.CourseModel
import app.goal.course.render as GoalCourseCard
import app.forms.ShimmerBox
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseModel
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity
import goal.sectionpitch.models.TagStatsModel
import app.shimmer.TagStatsChip
import obredex.allcourses.GoalAllCoursesViewModel
import androidx.compose.foundation.gestures.ScrollableState

import kotlinx.coroutines.launch

/**
 * Page count comes from tabDataKeys, but page content reads tagsState, so the two lists can differ
 * in length; getOrNull keeps an index past the end of tagsState from throwing.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
@Composable
fun AllCoursesTagWisePager(
    tabIndex: Int,
    tabDataKeys: List<TagStatsModel>,
    goalName: String = "",
    goalId: String,
    viewModel: GoalAllCoursesViewModel,
    screen: String = "",
    scrollState: ScrollableState,
    isScrollLocked: Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    // Seed the tags from the given keys when the view model has none yet
    val tagsState = remember { viewModel.tagsState }.apply {
        // This apply sits outside remember, so the check runs on every recomposition; the pager
        // body reads the value with !!, so it must not be null by then.
        if (value.isNullOrEmpty()) {
            value = tabDataKeys
        }
    }

    val pagerState = rememberPagerState()

    // Restarts whenever tabIndex or screen changes; with no pages yet the request is dropped and
    // is not retried until a key changes again.
    LaunchedEffect(key1 = tabIndex, key2 = screen) {
        if (pagerState.pageCount != 0) {
            // Launched in the composable's own scope rather than the effect's, so a restart of the
            // effect does not cancel an animation already running.
            coroutineScope.launch { pagerState.animateScrollToPage(tabIndex) }
        }
    }

    // Reacts to every page change of the pager
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the page current at start and then each distinct new page, so the
        // collector also sees the first page.
        snapshotFlow { pagerState.currentPage }.collect(
            TabSelectCollector(tagsState, viewModel, goalId, goalName, context)
        )
    }

    HorizontalPager(
        count = tabDataKeys.size,
        modifier = Modifier
            .fillMaxHeight()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = pagerState,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = !isScrollLocked
    ) { pageIndex ->
        val selectedKey = tagsState.value!!.getOrNull(pageIndex)
        // While loading, every page shows the shimmer; afterwards a page stays blank if its tag is
        // missing or the courses map has no entry for that tag id.
        if (uiState.isLoading) {
            LoadingShimmer()
        } else selectedKey?.let {
            val courses = uiState.coursesMap?.get(it.tagId)
            courses?.let { course ->
                GoalCoursesList(
                    viewModel = viewModel,
                    selectedKey = selectedKey,
                    courses = course,
                    goalName = goalName,
                    goalId = goalId,
                    scrollState = scrollState
                )
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GoalCoursesList(
    viewModel: GoalAllCoursesViewModel,
    selectedKey: TagStatsModel,
    courses: List<CourseModel>,
    goalName: String,
    goalId: String,
    scrollState: ScrollableState
) {
    val context = LocalContext.current
    // The remember has no key, so the loading-state entry is looked up once for this slot and kept
    // even if selectedKey later changes.
    val tagStatsSelected by remember { mutableStateOf(viewModel.getTagLoadingStates()[selectedKey.tagId]) }
    // Courses are only requested when no pagination is running, this tag's loading flag is true
    // and the outer scroll is moving; this sits in the composition body, so it fires again on
    // every recomposition while all three hold.
    if (!viewModel.isPaginating() && tagStatsSelected?.value == true) {
        if (scrollState.isScrollInProgress) {
            setSelectedCourse(viewModel, goalId, selectedKey.tagId)
        }
    }
    Column(
        modifier = Modifier
            .wrapContentHeight()
    ) {
        // A plain Column composes every card at once; long lists are not lazily laid out.
        for (course in courses) {
            // Maps the course onto the card model, carrying goalId so the click can pass it to the
            // landing screen.
            val goalCourseModel = GoalCourseModel(
                courseId = course.id,
                courseName = course.courseName,
                facultyName = course.facultyName,
                courseLanguage = course.languageInfo,
                photo = course.img,
                videoLessonCount = course.lessonsCount,
                goalId = goalId
            )
            // Cards without a ribbon sit closer to the previous card
            val topPadding = if (course.goalCourseCardBadgeDetails.ribbonText == "") 6.dp else 16.dp
            // On click the analytics event is sent before the course screen is started, with
            // course id, goal id and a fixed source label.
            GoalCourseCard(
                course = goalCourseModel,
                modifier = Modifier
                    .padding(start = 16.dp, top = topPadding, end = 16.dp)
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                source = goalName,
                badgeDetails = course.goalCourseCardBadgeDetails,
                onClick = {
                    trackAllCoursesEvent(
                        goalName,
                        context,
                        clickText = "SpecificCourseClicked",
                        courseName = goalCourseModel.courseName
                    )
                    DalteViaActivity.launch(
                        context,
                        goalCourseModel.courseId,
                        goalCourseModel.goalId,
                        "ZalteTia All Courses"
                    )
                }
            )
        }
    }
}

/**
 * Five placeholder bars spaced 20dp apart; the first spans 90% of the width and the other four
 * span 80%.
 */
@Composable
fun LoadingShimmer() {
    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth()
        .wrapContentHeight()) {
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .height(16.dp),
            height = 6.dp,
        ) {}
        Spacer(modifier = Modifier.height(20.dp))
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(16.dp),
            height = 6.dp,
        ) {}
        Spacer(modifier = Modifier.height(20.dp))
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(16.dp),
            height = 6.dp,
        ) {}
        Spacer(modifier = Modifier.height(20.dp))
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(16.dp),
            height = 6.dp,
        ) {}
        Spacer(modifier = Modifier.height(20.dp))
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(16.dp),
            height = 6.dp,
        ) {}
    }
}

/**
 * Draws no indicator and no divider, so a tab looks selected only through the isSelected flag each
 * chip reads.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CourseTabs(
    modifier: Modifier = Modifier,
    tabDataKeys: List<TagStatsModel>,
    selectedIndex: Int,
    onClick: (Int) -> Unit
) {
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        backgroundColor = MaterialTheme.colors.background,
        edgePadding = 16.dp,
        indicator = {},
        divider = {}
    ) {
        // Writes isSelected onto the shared tag objects during composition, so any other holder of
        // the same list sees the new flags.
        tabDataKeys.forEachIndexed { index, tag ->
            tag.isSelected = index == selectedIndex
            // Keying remember on onClick and index keeps the same callback object across
            // recompositions until either changes.
            TagStatsChip(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                tagStatsModel = tag,
                onClick = remember(onClick, index) { IndexedCallbackAction(onClick, index) },
            )
        }
    }
}

/**
 * The course name goes on as the event's subtitle.
 */
fun trackAllCoursesEvent(
    goalName: String,
    context: Context,
    clickText: String,
    courseName: String
) {
    // The goal name is reported as the screen, so the title becomes "ZalteTiaAllCourses~"
    // followed by the goal name.
    val screen = goalName
    trackExploredCourse(
        screen,
        context,
        clickText,
        courseName
    )
}

/**
 * Forwards the tag id and goal id to the view model's fetch, always passing true as the third
 * argument.
 */
fun setSelectedCourse(viewModel: GoalAllCoursesViewModel, goalId: String, id: String) {
    viewModel.getCoursesByTag(id, goalId, true)
}

/**
 * Fills the event's fields as follows: verified gets isSelected, author gets clickText, headline
 * gets screen, body gets goalId, and date gets goalName.
 */
fun trackClickEvent(
    clickText: String,
    goalId: String,
    goalName: String,
    isSelected: Boolean,
    context: Context,
    screen: String
) {
    val reviewState = ReviewState().apply {
        verified = isSelected
        author = clickText
        headline = screen
        body = goalId
        date = goalName
    }
    AnalyticsRouter.trackEvent(TagClickEvent(reviewState), context)
}

/**
 * The parameter named goalName is the one filled with the course name by trackAllCoursesEvent, and
 * it becomes the subtitle.
 */
private fun trackExploredCourse(
    screen: String,
    context: Context,
    clickText: String,
    goalName: String
) {
    val labelledEventAttributes = LabelledEventAttributes().apply {
        description = clickText
        title = "ZalteTiaAllCourses~$screen"
        subtitle = goalName
    }
    // Every call reports under the same fixed event name; only the attributes vary.
    AnalyticsRouter.trackEvent(
        CustomClickEvent(
            labelledEventAttributes,
            "zaltetia_entity_explored"
        ), context
    )
}
