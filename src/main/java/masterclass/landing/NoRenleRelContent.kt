/*
 * Renders the lesson list for a date and routes each list event either to the view model or to the
 * caller's callbacks. Category clicks are reported through trackCategoryClick, tagged with the
 * selected tag's id or an empty string. A join tap on a not-live lesson joins the series directly,
 * while on a live lesson it opens the bottom sheet. Before either, the tapped item is stored in
 * the shared joinUnjoinState whenever it has both a series id and a name. Goal taps forward to the
 * caller's callbacks, and the show-more tap asks the view model for more visible tags.
 */
package masterclass.landing

import android.text.format.DateUtils
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.dornerio.tbapp.masterclass.v2.models.MasterclassJoinUnjoinData
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import masterclass.landing2.MasterclassLandingViewModel
import java.util.Date

/**
 * Creates a view for no live classes yet
 */
internal class NoRenleRelContent(
    private val date: Date?,
    private val liveClassList: List<Any>,
    private val scrollState: LazyListState,
    private val onLiveClassSelected: (MasterclassUILessonItem) -> Unit,
    private val viewModel: MasterclassLandingViewModel,
    private val scope: CoroutineScope,
    private val joinUnjoinState: MutableState<MasterclassJoinUnjoinData?>,
    private val sheetState: ModalBottomSheetState,
    private val selectedTagState: State<MasterclassGroupingTag?>,
    private val onExploreOtherGoals: () -> Unit,
    private val onGoalTagSelected: (MasterclassGroupingTag) -> Unit,
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // The empty-state label depends only on whether the date, or now when null, falls on
        // today.
        val message = if (DateUtils.isToday((date ?: Date()).time)) {
            stringResource(id = R.string.no_live_classes_today_text)
        } else {
            stringResource(id = R.string.nothing_here_text)
        }
        LessonList(
            allLazyListItems = liveClassList,
            listState = scrollState,
            emptyStateLabel = message,
            onLessonClick = { liveClassItem -> onLiveClassSelected(liveClassItem) },
            onJoinClick = { liveClass, position, isLive ->
                liveClass.mcSeriesId?.let {
                    // The item is built only when both the series id and name are non-null;
                    // otherwise joinUnjoinState keeps its previous value.
                    liveClass.mcSeriesName?.let { it1 ->
                        MasterclassJoinUnjoinData(
                            it,
                            position,
                            it1,
                            isLive
                        )
                    }
                }?.let {
                    joinUnjoinState.value = it
                }
                if (!isLive) {
                    // For a not-live lesson, joinUnjoinSeries is called with true right away and
                    // the join is tracked. A missing series id is sent as an empty string.
                    viewModel.joinUnjoinSeries(
                        true,
                        liveClass.mcSeriesId ?: ""
                    )
                    viewModel.trackLiveClassJoined(liveClass)
                } else {
                    // ModalBottomSheetState.show suspends, so it is launched in the caller's
                    // coroutine scope.
                    scope.launch {
                        sheetState.show()
                    }
                }
            },
            onShowMoreGoalClick = {
                viewModel.trackCategoryClick(
                    category = "exploreOtherGoals",
                    groupTagID = selectedTagState.value?.id.orEmpty(),
                )
                onExploreOtherGoals()
            },
            onGroupingTagClick = { goalTag ->
                viewModel.trackCategoryClick(
                    category = "RecommendedGoalsClicked-${goalTag.id}",
                    groupTagID = selectedTagState.value?.id.orEmpty(),
                )
                onGoalTagSelected(goalTag)
            },
            onExploreRecommendedGroupingClick = {
                viewModel.trackCategoryClick(
                    category = "showMoreGoalsClicked",
                    groupTagID = selectedTagState.value?.id.orEmpty(),
                )
                viewModel.updateVisibleGroupTags()
            },
        )
    }
}
