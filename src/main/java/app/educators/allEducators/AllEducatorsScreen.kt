/*
 * Renders a goal's educators page inside a bottom sheet scaffold whose sheet shows the subjects
 * list. A launched effect fetches the page for goalId once, first resolving a title when none was
 * passed in. The content collects the view model's UI state and switches on it: loading shows a
 * shimmer, data goes to GoalPage, and an error leaves the area empty.
 */
package app.educators.allEducators

import android.app.Activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.coaching.educators.GoalPage
import allcourses.composables.LoadingShimmer
import app.ui.compose.renderHeader as ScreenHeader
import app.ui.typography.titleTextStyle

import com.dornerio.tbapp.resource_module.R

import educators.allEducators.viewmodels.AllEducatorViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AllEducatorsScreen(
    viewModel: AllEducatorViewModel,
    goalId: String,
    goalTitle: String,
    from: String,
    isShow: Boolean,
    isBrowseAll: Boolean
) {


    // The hosting context must be an Activity, or this cast throws; the activity is kept so the
    // header's back action can finish it.
    val activity: Activity = (LocalContext.current as Activity)
    // Seeded with the passed title and remembered across recompositions; the header and GoalPage
    // both read it, so when the effect below replaces it, both update.
    val selectedGoalSid = remember { mutableStateOf<String>(goalTitle) }

    // Keyed on Unit, so it runs once when the screen enters composition, not on each recomposition
    // or when the arguments change.
    LaunchedEffect(Unit) {
        // A blank title, such as an empty or all-space string, is replaced by the view model's
        // translation of goalId and also stored on the view model; either way the page for goalId
        // is fetched.
        if (goalTitle.isNullOrBlank() || goalTitle.isNullOrEmpty()) {
            selectedGoalSid.value = viewModel.translate(goalId).toString()
            viewModel.goalTitle = selectedGoalSid.value
            // The page fetch loads the goal's data and its educators together.
            viewModel.fetchAllEducatorsPage(goalId)
        } else {
            viewModel.fetchAllEducatorsPage(goalId)
        }
    }

    val scaffoldState = rememberBottomSheetScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // With zero peek height the collapsed sheet is fully hidden; scaffoldState keeps its expanded
    // or collapsed state across recompositions.
    BottomSheetScaffold(
        sheetContent = AllEducatorsComposables.bottomSheetContent,
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            if (!isShow) {
                // The heading appends a fixed suffix, so a title of Physics reads "Physics Super
                // Teachers"; back closes the whole activity.
                ScreenHeader(
                    headingText = "${selectedGoalSid.value} Super Teachers",
                    onBackClick = {
                        activity.finish()
                    })
            } else {
                // When isShow is true, a zero-width spacer fills the top bar slot and no header is
                // drawn.
                Spacer(modifier = Modifier.width(0.dp))
            }
        },
        sheetGesturesEnabled = true,
        sheetShape = RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 20.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        sheetElevation = 8.dp,
        sheetPeekHeight = 0.dp
    ) {

        (viewModel.getAllEducatorsUiState()).collectAsState().value.let { st ->
            when (st) {
                is AllEducatorsUiState.Data -> {
                    // GoalPage receives the page model, goalId and the resolved title, with
                    // isBrowseAll passed as its isPopularFaculty flag.
                    st.allEducatorsPageModel.let {
                        GoalPage(
                            viewModel,
                            it,
                            goalId,
                            selectedGoalSid.value,
                            isPopularFaculty = isBrowseAll
                        )

                    }
                    st.allEducatorsPageModel.toString()

                }
                is AllEducatorsUiState.Error -> {
                    st.error.toString()
                    // An error draws only a zero-size spacer, so the content area stays blank.
                    Spacer(modifier = Modifier.size(0.dp))
                }
                AllEducatorsUiState.Loading -> {
                    LoadingShimmer()
                }

                else -> {}

            }
        }

    }
}

/**
 * Subjects sheet body: a title row with a close icon, a divider, then a fixed 500 dp spacer that
 * sets the sheet's height.
 */
@Composable
fun SubjectsSheet() {

    Column {
        Row(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Subjects",
                style = titleTextStyle
            )
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .background(Color.White)
                    .size(18.dp, 18.dp)
                    .padding(5.dp)
            )
        }
        Divider(modifier = Modifier.padding(top = 16.dp))
        Spacer(modifier = Modifier.height(500.dp))
    }

}
