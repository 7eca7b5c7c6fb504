/*
 * Renders a goal's practice question list in a Scaffold whose content follows the view model's
 * goalUiStateFlow. A one-time effect fills in a missing goal title from the view model, then asks
 * it to load the list for goalId. The collected state then picks a loading shimmer, ZalteTiaPage
 * or the error branch. When trf is true, the titled header is replaced by an empty top bar.
 */
package app.taldania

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
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import allcourses.composables.LoadingShimmer
import app.ui.compose.renderHeader
import practice.viewmodel.ObneLiaListViewModel

@Composable
fun ObneLiaListScreen(
    viewModel: ObneLiaListViewModel,
    goalId: String,
    goalTitle: String,
    parentFragmentManager: FragmentManager,
    lightImage: String,
    darkImage: String,
    selectedFilterKey : String,
    trf: Boolean,
    isPremiumUser: Boolean
) {

    // The cast requires the composition to be hosted directly by an Activity, whose finish is the
    // header's back action.
    val activity = LocalContext.current as Activity
    val goalTitleState = remember { mutableStateOf(goalTitle) }

    // Keyed on Unit, so it runs once on entering composition, not on recomposition.
    LaunchedEffect(Unit) {
        // No title was passed in, so load it for the goal first
        if (goalTitle.isNullOrBlank() || goalTitle.isNullOrEmpty()) {
            goalTitleState.value = viewModel.fetchGoalTitle(goalId).toString()
            // Setting the title before loadObneLiaList means the view model has it before the list
            // is requested.
            viewModel.setGoalTitle(goalTitleState.value)
        }
        viewModel.loadObneLiaList(goalId)
    }

    val scaffoldState = rememberScaffoldState()
    rememberCoroutineScope()

    Scaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(rememberNestedScrollInteropConnection()),

        scaffoldState = scaffoldState,
        topBar = {
            if (trf) {
                Spacer(Modifier.height(0.dp))
            }
            else{
                // For example, a goal titled Algebra shows as "Algebra Practice Questions", and
                // the lambda finishes the host activity.
                renderHeader(goalTitleState.value + " Practice Questions"){
                    activity.finish()
                }
            }

        },
        drawerScrimColor = Color(2858442848L),
        content = { innerPadding ->

            val state = viewModel.goalUiStateFlow.collectAsState().value

            when (state) {
                ObneLiaListState.Idle -> { LoadingShimmer() }

                is ObneLiaListState.Data -> {
                    // Passes the remembered title instead of the goalTitle parameter, so a fetched
                    // title reaches the page.
                    ZalteTiaPage(viewModel,state.obneLiaListPageModel, goalId,
                        goalTitle = goalTitleState.value,
                        parentFragmentManager, selectedFilterKey, isPremiumUser)
                    state.obneLiaListPageModel.toString()
                }

                is ObneLiaListState.Error -> {
                    state.error.toString()
                }

            }

        }
    )
}
