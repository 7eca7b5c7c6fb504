/*
 * Shows a horizontally paged list of CaltaZa items grouped by tag. Each time the page changes, the
 * pager reports the tag to the caller and asks the view model to load that tag's items. After the
 * first settle, it also posts a goal lead and sends analytics events. Every page renders the
 * single shared tagUiState, so all pages show either the loading shimmer or the most recently
 * loaded list. Tapping a card opens the series screen inside AllPostCaltaZaActivity and shows a
 * locked dialog anywhere else.
 */
package live.series.tagwise

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesBundle
import com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses.MasterclassSeriesAllClassesActivity
import com.dornerio.tbapp.tb_super.postPurchase.caltaza.AllPostCaltaZaActivity
import com.dornerio.tbapp.tb_super.ui.fragments.caltaZa.allCaltaZa.CaltaZaLockedDialogFragment
import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.zaltetia.trackZalteTiaClick
import caltaza.GoalAllCaltaZaListViewModel
import allcourses.composables.LoadingShimmer
import goal.sectionpitch.models.TagStatsModel

@OptIn(ExperimentalPagerApi::class)
@Composable
fun AllCaltaZaTagWisePager(
    viewModel: GoalAllCaltaZaListViewModel,
    parentFragmentManager: FragmentManager,
    goalData: TestSeriesLockedDialogFragmentUIModel,
    tabDataKeys: List<TagStatsModel>,
    selectedIndex: Int,
    swipeDisabled: Boolean = false,
    onPageChange: (TagStatsModel, Int) -> Unit
){
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    val uiState = viewModel.tagUiState.collectAsState().value
    // Runs at first composition and again whenever selectedIndex changes, scrolling the pager to
    // match a selection made outside it. The resulting page change is then handled by the
    // collector below like any other.
    LaunchedEffect(selectedIndex) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(selectedIndex)
        }
    }

    // The first page emitted by the collector is treated as the initial settle and skips the lead
    // and tracking calls. Only later page changes count as user tab changes.
    var isInitialSettle = true

    // Handle page change events
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once at start and then only when the value changes.
        // Scrolling from page 0 to page 2 therefore yields 0, then 2.
        snapshotFlow { pagerState.currentPage }.onEach { }.collect { page ->
            onPageChange(tabDataKeys[page], page)
            // Loading is requested on every emission, including the first, so the starting tag's
            // list is fetched without any user action.
            viewModel.loadCaltaZaByTag(tabDataKeys[page].tagId, goalData.goalId)

            if (!isInitialSettle) {
                viewModel.postGoalLead(goalData.goalId, "mclass_subject_tab_clicked")
                trackSeriesEvent(context, goalData.goalTitle, tabDataKeys[page].tagName)
                trackZalteTiaClick(
                    goalData.goalTitle,
                    context,
                    "SubjectChanged",
                    tabDataKeys[page].tagName,
                )
            }
            isInitialSettle = false
        }
    }

    // Remembered state: a larger height written from onGloballyPositioned triggers
    // recomposition and is kept across recompositions, starting from 500.dp.
    val density = LocalDensity.current
    var minHeight by remember { mutableStateOf(500.dp) }

    // The page count equals the tab count, so a page index maps directly to tabDataKeys. Because
    // minHeight only grows, the pager keeps its tallest measured height when a shorter list loads.
    HorizontalPager(
        count = tabDataKeys.size,
        modifier = Modifier.wrapContentHeight().defaultMinSize(minHeight = minHeight)
            .onGloballyPositioned { coordinates ->
                val height = with(density) { coordinates.size.height.toDp() }

                // Keep the maximum height
                if (minHeight < height) {
                    minHeight = height
                }
            },
        state = pagerState,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = !swipeDisabled
    ) { page ->

        if (uiState.isLoading){
            // The loading flag is not tracked per page, so any page the user swipes to shows the
            // shimmer while a load is running.
            LoadingShimmer()
        } else{
            // A null list is treated as empty, which renders an empty padded column.
            val caltaZa = uiState.caltaZa ?: emptyList()
            Column(
                modifier = Modifier.fillMaxSize().padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                caltaZa.forEach { caltaZa ->
                    CaltaZaCard(
                        modifier = Modifier.padding(10.dp),
                        seriesData = caltaZa
                    ) {

                        // A null title only skips click tracking; the navigation below still runs.
                        if (caltaZa.caltaZaTitle != null) {
                            trackZalteTiaClick(
                                goalData.goalTitle,
                                context,
                                "LiveClassClicked",
                                caltaZa.caltaZaTitle
                            )
                        }

                        // The type of the host context chooses the route, so the same card opens
                        // the series screen in one activity and the locked dialog elsewhere.
                        if (context is AllPostCaltaZaActivity) {
                            // isSuper is derived from the goal: any non-empty goalId makes it
                            // true.
                            val masterclassSeriesAllClassesBundle = MasterclassSeriesAllClassesBundle(
                                masterclassSeriesID = caltaZa.caltaZaId,
                                masterclassSeriesTitle = caltaZa.caltaZaTitle,
                                isSuper = goalData.goalId.isNotEmpty(),
                                goalID = goalData.goalId,
                                goalTitle = goalData.goalTitle,
                                isSkillCourse = false
                            )
                            MasterclassSeriesAllClassesActivity.start(
                                context = context,
                                masterclassSeriesBundle = masterclassSeriesAllClassesBundle
                            )
                        } else {
                            // The dialog receives the view model, the tapped item and the goal
                            // data, and is shown through the fragment manager passed in by the
                            // caller.
                            val dialogFragment: DialogFragment = CaltaZaLockedDialogFragment(
                                viewModel, caltaZa, goalData
                            )
                            dialogFragment.show(parentFragmentManager, "CaltaZaLockedDialogFragment")
                        }
                    }

                }
            }
        }

    }
}

/**
 * Public wrapper around the private sender, called by the pager on each non-initial page change.
 */
fun trackSeriesEvent(context: Context, goalTitle: String, selectSeriesTab: String){
    sendSeriesAnalytics(context, goalTitle, selectSeriesTab)
}

private fun sendSeriesAnalytics(context: Context, goalTitle: String, selectSeriesTab: String){
    val quadEventAttributes = QuadEventAttributes()
    // The plan is a fixed value and does not depend on the tab or the goal.
    quadEventAttributes.plan = "ZalteTiaCaltaZa"
    // Example: tab "Maths" with goal "SSC" gives region "ZalteTiaCaltaZa~Maths~SSC".
    val region = "ZalteTiaCaltaZa~$selectSeriesTab~$goalTitle"
    quadEventAttributes.region = region
    // The attributes are wrapped as a custom page-view event and routed with the given context.
    AnalyticsRouter.trackEvent(CustomPageViewEvent(quadEventAttributes), context)
}
