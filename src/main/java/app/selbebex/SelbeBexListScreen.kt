/*
 * Shows a goal's test series list, driven by the page state held in SelbeBexListViewModel. A
 * LaunchedEffect loads data once: when no title was passed in, it fetches the title first, stores
 * it locally and on the view model, and only then requests the page data. The top bar shows the
 * title with a " Test Series" suffix once isLoading is false, and its back action finishes the
 * activity. The content collects pageState: Data draws the page, Error shows the message with a
 * retry, and Idle shows a shimmer.
 */
package app.selbebex

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.coaching.renderSelbeBexPage
import allcourses.composables.LoadingShimmer
import app.testseries.viewmodel.SelbeBexListViewModel
import app.ui.compose.renderHeader
import com.dornerio.tbapp.resource_module.R

@Composable
fun SelbeBexListScreen(
    viewModel: SelbeBexListViewModel,
    goalId: String,
    goalTitle: String,
    parentFragmentManager: FragmentManager,
    lightImage: String,
    darkImage: String,
    isLoading: Boolean,
    showAllTests: Boolean
) {
    // The cast throws ClassCastException unless the composition's LocalContext is itself an
    // Activity, so the screen must be hosted directly in one.
    val activity = LocalContext.current as Activity

    // remember has no key, so a new goalTitle passed on recomposition is ignored; only the first
    // value, or the fetched one, is shown.
    val goalTitleState = remember { mutableStateOf(goalTitle) }

    // Keyed on Unit, so this runs once when the screen enters composition and is not rerun if
    // goalId changes later.
    LaunchedEffect(Unit) {
        if (goalTitle.isBlank()) {
            // Only fetch the goal title if goalTitle is blank
            val response = viewModel.fetchGoalTitle(goalId)
            // The title is written to both local state and the view model before the page load
            // starts, so the view model has it when the data arrives.
            goalTitleState.value = response.toString()
            viewModel.goalTitle = goalTitleState.value
            viewModel.getSelbeBexListPageData(goalId)
        }else{
            viewModel.getSelbeBexListPageData(goalId)
        }
    }



    Scaffold(
        topBar = {
            if (!isLoading) {
                // For example, the title "Banking" is shown as "Banking Test Series".
                renderHeader(
                    (goalTitleState.value + " Test Series"),
                ) {
                    activity.finish()
                }
            } else {
                // A zero-height spacer keeps the top bar slot empty while loading.
                Spacer(modifier = Modifier.height(0.dp))
            }
        },
        content = { innerPadding ->
            // Use pageState from ViewModel
            val pageState by viewModel.pageState.collectAsState()
            when (val state = pageState) {
                is SelbeBexPageState.Data -> {
                    // A Data state with an empty item list draws nothing, not even the shimmer.
                    if (state.selbeBexPageModel.items.isNotEmpty()) {
                        renderSelbeBexPage(
                            viewModel,
                            state.selbeBexPageModel,
                            goalId,
                            goalTitleState.value,
                            parentFragmentManager,
                            state.selbeBexPageModel.pitchImageLight,
                            state.selbeBexPageModel.pitchImageDark,
                            showAllTests
                        )
                        state.selbeBexPageModel.toString()
                    }
                }

                is SelbeBexPageState.Error -> {
                    // Errors show their message with a retry action that requests the page data again.
                    Column(modifier = Modifier.padding(innerPadding)) {
                        Text(text = state.error.toString())
                        Button(onClick = { viewModel.getSelbeBexListPageData(goalId) }) {
                            Text(text = stringResource(R.string.retry))
                        }
                    }
                }

                // Any state not matched here falls to the empty branch and shows a blank content
                // area.
                SelbeBexPageState.Idle -> {
                    LoadingShimmer()
                }

                else -> {}
            }
        }
    )
}
