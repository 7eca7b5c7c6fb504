/*
 * Builds the whole daily live-classes page inside a modal bottom sheet layout. A Scaffold holds
 * the top bar and a column with the head section and the lesson list, and a calendar panel fades
 * in over them while a day is being picked. Loading starts from a keyed effect, and the page then
 * reads the view model's state through a StateFlow and several LiveData streams. Local UI state
 * (the list flags, the date-picking flag, measured positions, the tag index and the pending join
 * or unjoin data) lives in remembered holders that are passed by reference to
 * LandingSectionContent, MasterclassLandingContent and the sheet.
 */
package masterclass.landing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.unjoined
import com.dornerio.tbapp.masterclass.v2.models.MasterclassJoinUnjoinData
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.launch
import masterclass.landing2.MasterclassLandingSharedViewModel
import masterclass.landing2.MasterclassLandingViewModel
import java.util.Date

/**
 * The daily live-classes page: a top bar with the selected group tag (tap to pick another) and a
 * close button unless the dashboard hosts it, the head section (LandingSectionContent: banners, day
 * switcher, joined-series switch; its calendar (AnimatedContentPanel) slides over the page), and the
 * day's lessons (MasterclassLandingContent). Tapping join on a joined lesson opens the leave-series
 * sheet (JoinUnjoinClickAction). withMySeries starts the page filtered to the series the user joined.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MasterclassLandingScreen(
    viewModel: MasterclassLandingViewModel,
    masterclassLandingSharedViewModel: MasterclassLandingSharedViewModel,
    isFromDashboard: Boolean,
    groupId: String,
    goalId: String,
    withMySeries: Boolean,
    selectedDate: Date,
    onCloseButtonClicked: () -> Unit,
    showGroupingTagSelection: () -> Unit,
    onDeeplink: (NorveRaDeeplinkParams) -> Unit,
    onLessonClick: (MasterclassUILessonItem) -> Unit,
    onGroupTagSelected: (MasterclassGroupingTag) -> Unit,
) {
    // Keyed on groupId and goalId, so all four calls run on the first composition and again
    // whenever either id changes; withMySeries and selectedDate are only read at those times. The
    // order is the loading flag, then the groupings, then the lessons for the given date, then the
    // banners.
    LaunchedEffect(groupId, goalId) {
        viewModel.setLoading(withMySeries)
        viewModel.fetchMasterclassGroupings(groupId)
        viewModel.fetchLessonsByDateAndGroupTag(groupId, goalId, selectedDate)
        viewModel.loadAppBanners(groupId)
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val uiState by viewModel.pageState.collectAsState()
    val lessons by viewModel.getEnrolledLessons().observeAsState()
    val suggestedLessons by viewModel.getEnrolledRenleRel().observeAsState()
    // Starts from the selectedDate argument until the view model's LiveData emits, so the first
    // frame already shows the date that was passed in.
    val date by viewModel.getSelectedDate().observeAsState(selectedDate)
    // Kept as a State rather than delegated, because LandingSectionContent takes the banner holder
    // itself.
    val banners = viewModel.appBannersLive().observeAsState()
    // The joined-series switch state; withMySeries is its value until the LiveData emits.
    val mySeries by viewModel.getLoadingLive().observeAsState(withMySeries)
    // Kept as a State rather than delegated, because LandingSectionContent takes both the value
    // and the State holder.
    val enrolledCount = viewModel.getEnrolledCount().observeAsState()
    val allLessons by viewModel.allLessons.observeAsState()
    // One holder is passed as both the live-list flag and the enrolled-list flag, so changing it
    // affects both lists together.
    val listsShown = remember { mutableStateOf(true) }
    // Raised from the head section, it controls the calendar overlay below, and the calendar panel
    // receives this same holder.
    val pickingDate = remember { mutableStateOf(false) }
    val headSize = remember { mutableStateOf(IntOffset.Zero) }
    val switchPosition = remember { mutableStateOf(IntOffset.Zero) }
    val tagIndex = remember { mutableStateOf(0) }
    // Until the LiveData emits, the title falls back to the grouping in the shared view model
    // whose id equals groupId. If groupings is null or has no match, the top bar shows the daily
    // live classes title instead.
    val selectedGroupTag = viewModel.getSelectedGroupTag().observeAsState(
        masterclassLandingSharedViewModel.groupings?.find { it.id == groupId }
    )
    val joinUnjoinData = remember { mutableStateOf<MasterclassJoinUnjoinData?>(null) }
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val listScrollState = rememberLazyListState()
    val lessonScrollState = rememberLazyListState()
    // Launched in the remembered scope because hide() suspends; both dismiss callbacks of the
    // sheet use it.
    val hideSheet: () -> Unit = { scope.launch { bottomSheetState.hide() } }

    // The sheet shows the leave-series content for the series in joinUnjoinData, and while that is
    // null the series title is empty.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            val data = joinUnjoinData.value
            unjoined(
                data?.seriesTitle.orEmpty(),
                hideSheet,
                hideSheet,
                JoinUnjoinClickAction({ scope.launch { bottomSheetState.hide() } }, joinUnjoinData, context, viewModel),
            )
        },
    ) {
        // Both the title text and the drop-down action open the grouping tag picker.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = selectedGroupTag.value?.title
                                ?: stringResource(R.string.masterclass_title_daily_live_classes),
                            modifier = Modifier.clickable(onClick = showGroupingTagSelection),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                    navigationIcon = if (isFromDashboard) null else {
                        {
                            // Left out when isFromDashboard is true, because navigationIcon is
                            // given null in that case.
                            IconButton(onClick = onCloseButtonClicked) {
                                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.back))
                            }
                        }
                    },
                    actions = {
                        IconButton(onClick = showGroupingTagSelection) {
                            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                        }
                    },
                )
            },
        ) { padding ->
            Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                // The head and the list are stacked in a Column inside a Box, so the calendar
                // panel can be drawn on top of both.
                Column(modifier = Modifier.fillMaxSize()) {
                    // The head: tag, banners, day switcher (its calendar choice raises pickingDate), the
                    // joined-series switch.
                    LandingSectionContent(
                        date = date,
                        isEnrolled = mySeries,
                        enrolledCount = enrolledCount.value,
                        selectedTag = selectedGroupTag.value,
                        selectedTagState = selectedGroupTag,
                        bannerState = banners,
                        enrolledCountState = enrolledCount,
                        liveLessons = allLessons,
                        liveLessonsEnabledState = listsShown,
                        enrolledLessons = lessons,
                        enrolledLessonsEnabledState = listsShown,
                        subtitle = goalId,
                        showDivider = true,
                        onPrimaryAction = showGroupingTagSelection,
                        onSecondaryAction = showGroupingTagSelection,
                        sizeState = headSize,
                        positionState = switchPosition,
                        indexState = tagIndex,
                        viewModel = viewModel,
                        onTagSelected = onGroupTagSelected,
                        onDeeplink = onDeeplink,
                        pendingState = pickingDate,
                    ).invoke()
                    // suggestedLessons takes the LiveData value and falls back to the page state's
                    // list while that value is null; lessonIndex is fixed at 0 here.
                    MasterclassLandingContent(
                        uiState = uiState,
                        context = context,
                        lessons = lessons,
                        selectedGroupTitle = selectedGroupTag.value?.title.orEmpty(),
                        suggestedLessons = suggestedLessons ?: uiState.suggestedLessons,
                        selectedDate = date,
                        recommendedGroupingTags = uiState.recommendedGroupingTags,
                        viewModel = viewModel,
                        selectedGroupTag = selectedGroupTag,
                        onExploreAllGoals = showGroupingTagSelection,
                        listScrollState = listScrollState,
                        onLiveClassClick = onLessonClick,
                        lessonIndex = 0,
                        scope = scope,
                        joinUnjoinData = joinUnjoinData,
                        bottomSheetState = bottomSheetState,
                        onGroupingTagSelected = onGroupTagSelected,
                        lessonScrollState = lessonScrollState,
                    ).invoke(PaddingValues())
                }
                // The calendar slides up over the page while a day is being picked.
                AnimatedVisibility(visible = pickingDate.value, enter = fadeIn(), exit = fadeOut()) {
                    // The date is nullable, so it falls back to a new Date() holding the current
                    // time. The panel also gets pickingDate, the same holder that makes it
                    // visible.
                    AnimatedContentPanel(pickingDate, date ?: Date(), viewModel, selectedGroupTag, goalId).invoke(this)
                }
            }
        }
    }
}
