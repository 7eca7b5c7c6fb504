/*
 * Renders the all-courses page for one goal inside a bottom-sheet scaffold. On entry it resolves
 * the goal title if none was passed, asks the view model to load page data and records the
 * selected goal. A separate effect reloads tags whenever the shared language choice changes. The
 * body follows the view model's pageStateFlow: Empty shows a loading shimmer, Data with items
 * renders the page, and other states draw nothing visible. SubjectsHeader supplies the sheet's
 * header, reached through GoalAllCoursesComposables.
 */
package app.courses.presentation

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.ui.compose.renderHeader
import app.syrilin.SyriLinSharedViewModel
import allcourses.composables.LoadingShimmer
import theme.h16Bold
import obredex.allcourses.GoalAllCoursesViewModel

/**
 * Caller-supplied lightImage and darkImage override the page model's pitch images only as a pair,
 * and isLoading both hides the header and is passed on as showTags.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun GoalAllCoursesScreen(
    viewModel: GoalAllCoursesViewModel,
    sharedViewModel: SyriLinSharedViewModel,
    goalId: String,
    goalTitle: String,
    parentFragmentManager: FragmentManager,
    lightImage: String,
    darkImage: String,
    selectedFilterKey: String,
    from: String,
    isLoading: Boolean
) {
    // Requires an Activity-backed context: the cast throws if the composable is hosted elsewhere,
    // and the activity is needed so the back button can finish it.
    val activity = LocalContext.current as Activity
    // Null until the shared LiveData emits; while it is null the tag effect does not run, and the
    // page load below falls back to an empty language id.
    val selectedLanguage = sharedViewModel.languageChoice.observeAsState().value

    selectedLanguage?.let { languagePair ->
        // The pair is (language name, language id), as SyriLinSharedViewModel.changeCourseLanguage sets it.
        val (language, languageId) = languagePair
        // Keyed on the whole pair, so recompositions with the same language do not refetch tags,
        // while a new choice restarts the fetch.
        LaunchedEffect(languagePair) {
            viewModel.getTagsByLanguage(languageId, goalId)
        }
    }

    var title by remember { mutableStateOf(goalTitle) }
    // Keyed on goalId only, so it runs once per goal; a later language change refreshes tags but
    // does not reload page data here.
    LaunchedEffect(goalId) {
        // A title made only of whitespace counts as missing. The fetched title is also stored in
        // the view model, so other readers of viewModel.goalTitle see it.
        if (goalTitle.isNullOrEmpty() || goalTitle.isBlank()) {
            title = viewModel.fetchGoalTitle(goalId).toString()
            viewModel.goalTitle = title
        }
        viewModel.getAllCoursesPageData(
            goalId,
            selectedLanguage?.second.orEmpty()
        )
        viewModel.postSelectedGoal(goalId)
    }
    val scaffoldState = rememberBottomSheetScaffoldState()
    val scope = rememberCoroutineScope()

    // A peek height of zero keeps the subjects sheet fully hidden until it is expanded. The nested
    // scroll interop connection lets scrolling inside the scaffold cooperate with a hosting View's
    // nested scrolling.
    BottomSheetScaffold(
        modifier = Modifier
            .fillMaxHeight()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetElevation = 8.dp,
        sheetGesturesEnabled = true,
        sheetPeekHeight = 0.dp,

        sheetContent = GoalAllCoursesComposables.bottomSheetContent,
        scaffoldState = scaffoldState,
        topBar = {
            if (!isLoading) {
                renderHeader(
                    headingText = "$title Courses",
                    onBackClick = { activity.finish() }
                )
            } else {
                // A zero-width placeholder keeps the top bar slot filled while loading.
                Spacer(modifier = Modifier.width(0.dp))
            }
        },
        content = {
            val allCoursesState by viewModel.pageStateFlow.collectAsState()
            when (val data = allCoursesState) {
                is AllCoursesState.Data -> {
                    // A Data state with no items draws only a zero-size spacer, so the page
                    // appears blank rather than falling back to the shimmer.
                    if (data.allCoursesPageModel.items.isNotEmpty()) {
                        RenderAllCoursesPage(
                            viewModel = viewModel,
                            pageModel = data.allCoursesPageModel,
                            goalId = goalId,
                            goalTitle = title,
                            parentFragmentManager = parentFragmentManager,
                            lightImage = if (lightImage.isNotBlank() && darkImage.isNotEmpty()) {
                                lightImage
                            } else {
                                data.allCoursesPageModel.pitchImageLight
                            },
                            darkImage = if (lightImage.isNotBlank() && darkImage.isNotEmpty()) {
                                darkImage
                            } else {
                                data.allCoursesPageModel.pitchImageDark
                            },
                            selectedFilterKey = selectedFilterKey,
                            selectedLanguage = sharedViewModel.getCourseLanguage(),
                            showTags = isLoading,
                            showPitch = sharedViewModel.isPrimaryApp()
                        )
                        data.allCoursesPageModel.toString()
                    } else {
                        Spacer(modifier = Modifier.size(0.dp))
                    }
                }

                is AllCoursesState.Error -> {
                    Spacer(modifier = Modifier.size(0.dp))
                    data.error.toString()
                }

                AllCoursesState.Empty -> {
                    // Empty serves as the loading state and shows the shimmer.
                    LoadingShimmer()
                }

                else -> {
                }
            }
        }
    )
}

/**
 * Header for the bottom sheet: a titled row with a close image, a divider, and a fixed 500dp
 * spacer that gives the sheet its height.
 */
@Composable
fun SubjectsHeader() {
    Column(
        modifier = Modifier
    ) {
        Row(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = "Subjects",
                style = h16Bold()
            )
            Image(
                painter = painterResource(id = com.dornerio.tbapp.resource_module.R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .background(Color.Transparent)
                    .size(width = 18.dp, height = 18.dp)
                    .padding(5.dp)
            )
        }
        Divider(
            modifier = Modifier.padding(top = 16.dp)
        )
        Spacer(modifier = Modifier.height(500.dp))
    }
}
