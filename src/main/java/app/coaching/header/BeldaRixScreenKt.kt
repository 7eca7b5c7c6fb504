/*
 * Shows a goal's lesson page. On first composition it loads the goal title into local state and
 * asks the view model to fetch the page data. The Scaffold body then collects the view model's
 * state and shows a loading shimmer, an error snackbar with a retry label, or the lesson list.
 * Both the top bar action and the lesson list's button go through openZaltetia, which records the
 * goal selection and publishes the context together with fragment params built from the current
 * title.
 */
package app.coaching.header

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.assignment.tabs.TopBar
import app.forms.ShowSnackBar
import allcourses.composables.LoadingShimmer
import app.beldarix.state.BeldaRixState
import app.beldarix.viewmodel.JallaTixViewModel
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.network.NetworkUtils2
import velrivio.SuperChannel

@Composable
fun BeldaRixScreen(viewModel: JallaTixViewModel, goalId: String) {
    // The cast throws ClassCastException if the composition's local context is not an Activity, so
    // this screen must be hosted directly in an Activity.
    val context = LocalContext.current as Activity
    // The title stays empty until the launched effect sets it, so the top bar, and any early
    // openZaltetia call, use the empty value.
    val title = remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }

    // Fetch data on first load
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once when the screen enters composition and not
        // on recomposition; a new goalId passed later will not reload the title or the data.
        title.value = viewModel.getGoalTitle(goalId).orEmpty()
        viewModel.fetchBeldaRix(goalId)
    }

    // Outer Scaffold (topBar + content)
    Scaffold(
            modifier = Modifier.fillMaxHeight(),
            topBar = { TopBar(title.value, { openZaltetia(goalId, title, context, viewModel) }, currentComposer, 0, 0) },
            content = { paddingValues ->
                // State collection & selection of what to render
                val state = viewModel.getState().collectAsState().value

                when (state) {
                    is BeldaRixState.Loading -> LoadingShimmer()
                    is BeldaRixState.Error ->
                        ShowSnackBar(
                                NetworkUtils2.getThrowableDetails(context, state.throwable),
                                actionLabel = "Retry",
                                snackbarHostState = snackbarHostState
                        )
                    is BeldaRixState.Success -> {
                        // Only the success branch applies the scaffold's padding, so the shimmer
                        // and the snackbar are laid out without it.
                        Box(modifier = Modifier.padding(paddingValues)) {
                            GoalLessonsScreen(viewModel = viewModel,
                                    pageModel = state.page,
                                    goalId = goalId,
                                    goalTitle = title.value,
                                    onBackClick = { openZaltetia(goalId, title, context, viewModel) }
                            )
                        }
                    }
                    else -> {
                        // Other states render nothing
                    }
                }
            }
    )

}

/**
 * title.value is read at click time, so the params carry whatever title has loaded by then.
 */
private fun openZaltetia(
        goalId: String,
        title: MutableState<String>,
        context: Context,
        viewModel: JallaTixViewModel
) {
    viewModel.trackGoalSelected(goalId)
    val params = ZaltetiaFragmentParams(
            goalTitle = title.value, goalId = goalId, from = "Free Lessons Page"
    )
    // The context travels with the params in the published pair, and from marks this page as the
    // source.
    SuperChannel.publish(Pair(context, params))
}
