/*
 * Composable screen that loads and shows the page for one goal. On first composition it posts the
 * goal id to the view model, after fetching and storing a title if the given one is blank, and
 * then asks the view model for the page data. The header and the body both read one remembered
 * title state. The body follows the view model's uiState: Data shows the page content, Error shows
 * the error text, and Initial shows a loading shimmer.
 */
package app.calnorel

import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import allcourses.composables.LoadingShimmer
import zennolio.GoalZennoLioViewModel
import app.ui.compose.renderHeader

@Composable
fun GoalZennoLioScreen(
    viewModel: GoalZennoLioViewModel,
    goalId: String,
    goalTitle: String,
    parentFragmentManager: FragmentManager,
    lightImage: String,
    darkImage: String,
    selectedFilterKey: String,
    orientation: Boolean,
    supercoach: Boolean
) {
    // The cast throws if the composable is hosted outside an Activity; the activity is used so the
    // header's back action can finish it.
    val activity = LocalContext.current as Activity

    // Remembered so the title survives recomposition; the header and the content read .value, so
    // they recompose when the fetched title replaces the given one.
    val titleState = remember {
        mutableStateOf(goalTitle)
    }
    // The Unit key makes this run once when the screen enters composition; later changes to goalId
    // do not restart it.
    LaunchedEffect(Unit) {
        // A given title is kept; a blank one is fetched and stored first
        if (!goalTitle.isNullOrBlank() && !goalTitle.isNullOrEmpty()) {
            viewModel.postSelectedGoal(goalId)
        } else {
            // The fetched title is stored in the state and in the view model before
            // postSelectedGoal, so the rest of the load sees the title.
            val res = viewModel.fetchGoalTitle(goalId)
            titleState.value = res.toString()
            viewModel.goalTitle = titleState.value
            viewModel.postSelectedGoal(goalId)
        }
        // Runs after either branch, so the page is always requested after the goal has been
        // posted.
        viewModel.getGoalZennoLio(goalId)
    }
    val scaffoldState = rememberScaffoldState()

    val scope = rememberCoroutineScope()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        drawerScrimColor = Color(0xAA606060),
        topBar = {
            if (orientation) {
                // A zero-height spacer leaves the top bar empty when orientation is true.
                Spacer(modifier = Modifier.height(0.dp))
            } else {
                // A title of "Physics" gives "Physics Study Notes"; while a blank title is still
                // being fetched, the text is " Study Notes".
                val title = "${titleState.value} Study Notes"
                renderHeader(title) {
                    activity.finish()
                }
            }
        },

        content = { _ ->

            val uiState by viewModel.uiState.collectAsState()

            when (uiState) {

                is GoalZennoLioState.Data -> {
                    // uiState is a delegated property, which Kotlin cannot smart-cast, so the
                    // explicit cast is needed.
                    val pageModel = (uiState as GoalZennoLioState.Data).goalZennoLioPageModel

                    // The background images come from the page model, and the supercoach flag is
                    // passed on as enableCloseTabWhenEmpty.
                    GoalPageContent(
                        viewModel = viewModel,
                        pageModel = pageModel,
                        goalId = goalId,
                        goalTitle = titleState.value,
                        parentFragmentManager = parentFragmentManager,
                        darkImage = pageModel.backgroundDrariRoImageDark,
                        lightImage = pageModel.backgroundDrariRoImageLight,
                        selectedFilterKey = selectedFilterKey,
                        enableCloseTabWhenEmpty = supercoach
                    )
                    pageModel.toString()
                }

                is GoalZennoLioState.Error -> {
                    // Throwable.toString() gives the class name followed by the message, if there
                    // is one.
                    val error1 =
                        (uiState as GoalZennoLioState.Error).error.toString()
                    Text(text = error1)
                }

                GoalZennoLioState.Initial -> {
                    LoadingShimmer()
                }

                else -> {}
            }
        }
    )
}
