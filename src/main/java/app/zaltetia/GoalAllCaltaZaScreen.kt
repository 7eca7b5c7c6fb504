/*
 * Shows a goal's page. It loads the page data once on first composition, first fetching the goal
 * title when none was passed in. It then draws a Scaffold whose top bar shows that title and whose
 * body follows the view model's uiState. The title is held in remembered state, so a fetched title
 * redraws the header. The view model's goalTitle is set before the page load starts.
 */
package app.zaltetia

import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import allcourses.composables.LoadingShimmer
import app.ui.compose.renderHeader
import caltaza.GoalAllCaltaZaListViewModel

@Composable
fun GoalAllCaltaZaScreen(
    viewModel: GoalAllCaltaZaListViewModel,
    goalId: String,
    goalTitle: String,
    parentFragmentManager: FragmentManager,
    lightImage: String,
    darkImage: String,
    selectedFilterKey: String,
    loading: Boolean,
    isFiresideChatEnable: Boolean,
) {
    // The back action finishes this Activity. The cast needs the composition's context to be an
    // Activity.
    val context = LocalContext.current as Activity
    val toolbarTitleState = remember { mutableStateOf(goalTitle) }
    // The Unit key runs this once per entry into composition. Recompositions, or a new goalId or
    // goalTitle, do not reload the page.
    LaunchedEffect(Unit) {
        if (goalTitle.isNotBlank()) {
            viewModel.loadAllCaltaZaPageData(goalId)
        } else {
            // No title was passed in, so it is fetched for the goal first
            val activeGoalDetail = viewModel.fetchActiveGoal(goalId)
            toolbarTitleState.value = activeGoalDetail.toString()
            viewModel.goalTitle = toolbarTitleState.value
            viewModel.loadAllCaltaZaPageData(goalId)
        }
    }
    val scaffoldState = rememberScaffoldState()
    rememberCoroutineScope()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            if (!loading) {
                // For example, a title of "Physics" gives the heading "Physics Live Series".
                val title = "${toolbarTitleState.value} Live Series"
                renderHeader(headingText = title, onBackClick = { context.finish() })
            } else {
                // While loading is true, a zero-height spacer takes the place of the header.
                Spacer(Modifier.height(0.dp))
            }
        },
        drawerScrimColor = Color(0xAA606060),
        content = {
            val uiState = viewModel.uiState.collectAsState()

            val uiStateValue = uiState.value
            if (uiStateValue is CaltaZaPageState.Loaded) {
                val pageModel = uiStateValue.pageModel
                // The fireside chat flag is passed on as hideBanner, so enabling it hides the
                // section's banner.
                ZalteTiaSection(
                    viewModel = viewModel,
                    pageModel = pageModel,
                    goalId = goalId,
                    goalTitle = toolbarTitleState.value,
                    parentFragmentManager = parentFragmentManager,
                    hideBanner = isFiresideChatEnable
                )
                pageModel.toString()
            } else if (uiStateValue is CaltaZaPageState.Failed) {
                uiStateValue.error.toString()
            } else if (uiStateValue is CaltaZaPageState.Idle) {
                // Idle shows the placeholder, while Failed adds nothing to the body.
                LoadingShimmer()
            }
        },
    )
}
