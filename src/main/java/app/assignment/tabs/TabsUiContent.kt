/*
 * Renders a tab row and a horizontal pager for an assignment screen, both driven by one shared
 * PagerState. Tabs reads the current page to highlight a tab and, on click, starts an animated
 * scroll. TabsContent shows the assignment card on page 0 and the submission screen on every other
 * page. It also asks the view model to build a summary when the page becomes 0 or 1. The same
 * PagerState must be passed to both so the row and the pager stay in step.
 */
package app.assignment.tabs

import androidx.compose.material.LeadingIconTab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import app.auth.ui.isDarkSurface
import assignment.viewmodel.AssignmentModuleViewModel
import assignmenttabs.AssignmentTab
import app.ui.typography.ThemeColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadFile
import kotlinx.coroutines.launch

/**
 * Draws the tab strip, reading and changing the selection only through pagerState, with no state
 * of its own besides the coroutine scope.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Tabs(
    tabs: List<AssignmentTab>,
    pagerState: PagerState
) {
    // Scope tied to this composition, so a scroll started by a click is cancelled if Tabs leaves
    // the composition.
    val coroutineScope = rememberCoroutineScope()

    // Colours follow isDarkSurface: a dark background with white content, or a white background
    // with black content.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = if (isDarkSurface()) ThemeColors.backgroundDark() else Color.White,
        contentColor = if (isDarkSurface()) Color.White else Color.Black,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
            )
        }
    ) {
        // One tab per list entry, and the list index doubles as the page index, so tabs must be in
        // page order.
        tabs.forEachIndexed { index, item ->
            LeadingIconTab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch {
                        // animateScrollToPage suspends, hence the launch; the highlighted tab
                        // updates once currentPage changes.
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = {
                    Text(text = item.title)
                },
                icon = {}
            )
        }
    }
}

/**
 * Only tabs, pagerState, viewModel, courseName and assignmentName are used here directly; the
 * other parameters go straight to the two page composables.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabsContent(
    tabs: List<AssignmentTab>,
    pagerState: PagerState,
    viewModel: AssignmentModuleViewModel,
    onAttachClicked: (UploadFile) -> Unit,
    requireActivity: FragmentActivity,
    inputValue: String,
    onSubmitClicked: () -> Unit,
    onValueChange: (String) -> Unit,
    goToSubmissionTab: () -> Unit,
    viewAssignment: (String) -> Unit,
    getSummaryData: () -> Unit,
    onDelete: () -> Unit,
    availableDate: String,
    deadlineDate: String,
    isEditable: Boolean,
    isLateAllowed: Boolean,
    isReadOnly: Boolean,
    onDownload: () -> Unit,
    finallyExpiredDate: String,
    assignmentStatus: String,
    getFileName: (String) -> Unit,
    assignmentId: String,
    courseId: String,
    courseName: String,
    assignmentName: String
) {

    // Keyed on currentPage, so the effect restarts on every page change and cancels any run still
    // in progress.
    LaunchedEffect(pagerState.currentPage) {
        if(pagerState.currentPage == 0){
            // Page 0 and page 1 each pass their own fixed tag to buildSummary; any later page
            // triggers no call.
            viewModel.buildSummary(courseName, assignmentName, "CalveDexAssignment")

        }else if(pagerState.currentPage == 1){
            viewModel.buildSummary(courseName, assignmentName, "CalveDexSubmission")

        }
    }

    // The page count comes from tabs.size, so the pager and the tab row have the same length.
    HorizontalPager(
        count = tabs.size,
        state = pagerState
    ) { pageIndex ->
        when (pageIndex) {
            // Only index 0 is special; with three tabs, pages 1 and 2 would both show
            // SubmissionScreen.
            0 -> AssignmentCardContent(
                viewModel, goToSubmissionTab, viewAssignment, getSummaryData,
                availableDate, deadlineDate, isEditable, isLateAllowed,
                requireActivity, isReadOnly, finallyExpiredDate, assignmentStatus
            )
            else -> SubmissionScreen(
                viewModel,
                onAttachClicked,
                requireActivity,
                onSubmitClicked,
                onDelete, onDownload, onValueChange, inputValue, isEditable,
                isReadOnly, getFileName, assignmentId, courseId
            )
        }
    }
}
