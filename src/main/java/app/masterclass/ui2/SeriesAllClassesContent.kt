/*
 * Picks and draws the body of a series' class list from a MasterclassSeriesAllClassesUiState.
 * Every dependency comes in through the constructor, so the composable invoke only needs the
 * scaffold padding. The when branches are checked in order: a load in progress hides any error, an
 * error hides the empty state, and only a non-empty lesson list reaches the list branch. That
 * branch builds a mixed list with an optional footer marker and hands it to a LazyColumn driven by
 * the shared listState. It then draws dividers over the list, depending on titleState and
 * progressState.
 */
package app.masterclass.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import masterclass.landing.EmptyStateWithCta as EmptyStateWithExplore
import app.schedule2.ErrorState
import masterclass.lesson.model.ProgressState
import masterclass.lesson.model.SeriesViewType
import masterclass.landing2.MasterclassSeriesAllClassesViewModel
import app.masterclass.schedule.MasterclassScheduleHelper
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.resource_module.R

/**
 * All inputs are read-only values fixed at construction, so a changed uiState or progressState
 * needs a new instance before invoke reflects it.
 */
@Suppress("LongParameterList", "CyclomaticComplexMethod")
internal class SeriesAllClassesContent(
    private val uiState: MasterclassSeriesAllClassesUiState,
    private val context: Context,
    private val onRetry: () -> Unit,
    private val changed: Int,
    private val viewModel: MasterclassSeriesAllClassesViewModel,
    private val seriesId: String,
    private val scope: CoroutineScope,
    private val scrollFlag: Int,
    private val listState: LazyListState,
    private val progressState: ProgressState,
    private val onLessonClick: (MasterclassUILessonItem) -> Unit,
    private val titleState: MutableState<String>,
) {
    @Composable
    operator fun invoke(
        scaffoldPadding: PaddingValues,
    ) {
        // Branch order sets priority: while areLessonsLoading is true, the other fields are not
        // looked at, even if error is also set.
        when {
            // Show loading state
            uiState.areLessonsLoading -> {
                // During loading, connectivity decides between the WeekDays placeholder and a
                // no-internet error, and it is checked again on every recomposition of this
                // branch.
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    WeekDays(
                        Modifier,
                        uiState.isSeriesDataLoading,
                        8,
                    )
                } else {
                    // The offline variant retries through SubscribeAllAction, while the
                    // fetch-error branch below uses ResubscribeAllAction.
                    ErrorState(
                        modifier = Modifier
                            .padding(scaffoldPadding),
                        title = stringResource(R.string.no_internet_connection),
                        subTitle = stringResource(R.string.please_turn_on_your_mobile_data_or_connect_to_wifi),
                        actionTitle = stringResource(R.string.refresh_page_text),
                        onAction = SubscribeAllAction(
                            context = context,
                            viewModel = viewModel,
                            seriesId = seriesId,
                        ),
                    )
                }
            }
            // Show error state
            uiState.error.isNullOrBlank() == false -> {
                // Because the test is isNullOrBlank() == false, a null, empty or whitespace-only
                // error falls through to the empty or list branches.
                ErrorState(
                    modifier = Modifier
                        .padding(scaffoldPadding),
                    title = stringResource(R.string.error_fetching_classes),
                    subTitle = stringResource(R.string.try_to_refresh_page_text),
                    actionTitle = stringResource(R.string.refresh_page_text),
                    onAction = ResubscribeAllAction(
                        context = context,
                        viewModel = viewModel,
                        seriesId = seriesId,
                    ),
                )
            }
            // No lessons yet - show the series start date
            uiState.lessons.isNullOrEmpty() -> {
                // Remembered against the start time, so it is parsed again whenever seriesDetail
                // brings a different start time while this branch stays composed.
                val seriesStartTimestamp = remember(uiState.seriesDetail?.startTime) {
                    AppUtils.parseServerTime(uiState.seriesDetail?.startTime)
                }
                // Keyed on the parsed value rather than the raw string, so a new startTime that
                // parses to the same timestamp keeps the previously formatted text.
                val formattedStartTime = remember(seriesStartTimestamp) {
                    MasterclassScheduleHelper.formatMonthDay(seriesStartTimestamp)
                }
                // The call-to-action reuses onRetry, so tapping it runs whatever callback the
                // caller passed for retrying.
                EmptyStateWithExplore(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 64.dp,
                            bottom = 6.dp,
                        ),
                    title = stringResource(
                        R.string.series_starts_from_date,
                        formattedStartTime,
                    ),
                    description = stringResource(R.string.join_series_and_tap_bell),
                    ctaText = stringResource(R.string.masterclass_explore_daily_timeline),
                    onCtaClick = onRetry,
                )
            }
            else -> {
                // Show lessons list
                val lessons = (uiState.lessons ?: listOf()).toMutableList<Any>()

                // Append the "stay tuned" footer when no more upcoming lessons are available
                if (!uiState.hasMoreUpcomingLessons) {
                    // The footer is a SeriesViewType marker mixed into the lesson items, which is
                    // why the list is typed Any; for example, 5 lessons with no more upcoming give
                    // 6 entries.
                    lessons.add(SeriesViewType.TYPE_STAY_TUNED_BOTTOM_VIEW)
                }

                // Keyed on Unit, the effect starts once when this branch enters composition and is
                // disposed when it leaves; later scrollFlag or scope values do not restart it.
                DisposableEffect(Unit, DisposableEffectLambda(scope, scrollFlag, listState))

                Box(
                    modifier = Modifier
                        .padding(scaffoldPadding)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Content padding reserves room at an edge where more lessons remain: 32dp top
                    // when past lessons remain, else 12dp, and 32dp bottom when upcoming ones
                    // remain, else 0dp.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth(),
                        state = listState,
                        contentPadding = PaddingValues(
                            top = if (uiState.hasMorePastLessons) 32.dp else 12.dp,
                            bottom = if (uiState.hasMoreUpcomingLessons) 32.dp else 0.dp,
                        ),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        content = LessonListBuilder(
                            lessons = lessons,
                            onLessonClick = onLessonClick,
                        ),
                    )

                    // The top divider is drawn over the list only when past lessons remain, the
                    // title equals "past" ignoring case, and progress is IN_PROGRESS.
                    if (uiState.hasMorePastLessons && "past".equals(
                            titleState.value,
                            ignoreCase = true,
                        ) && progressState == ProgressState.IN_PROGRESS
                    ) {
                        Divider(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .align(Alignment.TopCenter),
                        )
                    }

                    // This mirrors the top divider for upcoming lessons, anchored to the bottom
                    // centre of the Box with a 16dp bottom inset.
                    if (uiState.hasMoreUpcomingLessons && "upcoming".equals(
                            titleState.value,
                            ignoreCase = true,
                        ) && progressState == ProgressState.IN_PROGRESS
                    ) {
                        Divider(
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .align(Alignment.BottomCenter),
                        )
                    }
                }
            }
        }
    }
}
