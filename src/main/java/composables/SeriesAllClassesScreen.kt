package composables

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.masterclass.ui2.SeriesAllClassesContent
import app.masterclass.ui2.SeriesDetailsScreen
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import masterclass.landing2.MasterclassSeriesAllClassesViewModel
import masterclass.lesson.model.ProgressState

/**
 * The series "all classes" page: the series header (back, share, join and remind-me) over the
 * lesson list. It loads the series details and its lessons once; reaching the top of the list
 * loads the earlier ("past") page and reaching its end the next ("upcoming") one, while more are
 * reported. The empty state's explore action opens the classes landing (onCompleteClasses).
 */
@Composable
fun SeriesAllClassesScreen(
    seriesId: String,
    groupTagId: String,
    groupTagName: String,
    viewModel: MasterclassSeriesAllClassesViewModel,
    onBackTap: () -> Unit,
    onShareTap: () -> Unit,
    onVideoClick: (MasterclassUILessonItem) -> Unit,
    onCompleteClasses: () -> Unit,
) {
    val context = LocalContext.current
    val uiState by viewModel.getUiState().collectAsState()
    val progressState by viewModel.getLoadState().observeAsState(ProgressState.NA)
    val scrollFlag by viewModel.getScrollCounter().observeAsState(0)
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The direction of the page being loaded: "past" or "upcoming".
    val titleState = remember { mutableStateOf("") }

    LaunchedEffect(seriesId) {
        viewModel.loadSeriesDetailsById(seriesId)
        viewModel.loadLessonsBySeriesId(seriesId, "all")
    }
    val atTop by remember { derivedStateOf { listState.layoutInfo.totalItemsCount > 0 && !listState.canScrollBackward } }
    val atEnd by remember { derivedStateOf { listState.layoutInfo.totalItemsCount > 0 && !listState.canScrollForward } }
    LaunchedEffect(atTop, uiState.hasMorePastLessons) {
        if (atTop && uiState.hasMorePastLessons) {
            titleState.value = "past"
            viewModel.loadLessonsBySeriesId(seriesId, "past")
        }
    }
    LaunchedEffect(atEnd, uiState.hasMoreUpcomingLessons) {
        if (atEnd && uiState.hasMoreUpcomingLessons) {
            titleState.value = "upcoming"
            viewModel.loadLessonsBySeriesId(seriesId, "upcoming")
        }
    }

    val seriesDetail = uiState.seriesDetail
    // The card's collapsed form (126 dp, short labels, no educator) is the header collapsed as the list scrolls.
    val collapsed by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    Scaffold(
        topBar = {
            SeriesDetailsScreen(
                seriesDetailData = seriesDetail,
                isJoined = collapsed,
                instructorName = uiState.instructorName ?: seriesDetail?.instructorName.orEmpty(),
                instructorImage = uiState.instructorImage ?: seriesDetail?.instructorImage.orEmpty(),
                onBackButtonClick = onBackTap,
                onShareClick = onShareTap,
                // the card reports whether the series is joined now (its joined row true, its join button false)
                onJoinClicked = { joined -> viewModel.joinUnjoinSeries(!joined, seriesId) },
                onRemindMeClicked = { remind ->
                    viewModel.setUnsetReminderMeForLesson(seriesId, seriesDetail?.seriesName.orEmpty(), remind)
                },
            )
        },
        content = { SeriesAllClassesContent(
            uiState = uiState,
            context = context,
            onRetry = onCompleteClasses,
            changed = 0,
            viewModel = viewModel,
            seriesId = seriesId,
            scope = scope,
            scrollFlag = scrollFlag ?: 0,
            listState = listState,
            progressState = progressState,
            onLessonClick = onVideoClick,
            titleState = titleState,
        )(it) },
    )
}
