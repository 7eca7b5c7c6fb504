/*
 * Builds the course landing screen. On entry it fetches course details once, but only when both id
 * and slug are present. It collects the view model's state and passes it, together with shared
 * mutable state, to CourseScreenContent inside a Scaffold. That Scaffold sits in a modal bottom
 * sheet that shows a faculty profile for the name held in facultyName and hides itself through the
 * remembered coroutine scope. A nested-scroll connection watches the list position and switches
 * sheetBackground between white and the scrolled colour.
 */
package app.course.landing2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.animation2.RequestCallbackViewModel
import educator.profile.EducatorProfileViewModel
import kotlinx.coroutines.launch
import palette.scrolledBackgroundColor
import app.course.landing.DalteViaViewModel
import app.syrilin.SyriLinSharedViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DalteViaScreen(
    courseId: String?,
    courseSlug: String?,
    fragmentManager: FragmentManager,
    viewModel: DalteViaViewModel,
    educatorProfileViewModel: EducatorProfileViewModel,
    courseName: String? = null,
    obreDexLandingSharedViewModel: SyriLinSharedViewModel,
    requestCallbackViewModel: RequestCallbackViewModel,
    onClickWatchIntro: (String) -> Unit,
    onBuyNowClick: (String, String) -> Unit,
    onBuyNowClickWithCoupon: (String, String, String) -> Unit,
    onPayInEmiClicked: (String, String, String) -> Unit
) {

    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()

    // Keyed on Unit, so the fetch runs once when the screen enters composition, not on every
    // recomposition; if courseId or courseSlug is null no request is made, and the slug is sent as
    // goalId.
    LaunchedEffect(Unit) {
        if (courseId != null && courseSlug != null)
            viewModel.getDalteViaDetails(
                courseId = courseId,
                goalId = courseSlug
            )
    }

    // Reading value here makes the screen recompose whenever the view model emits a new state.
    val uiState = viewModel.state.collectAsState().value
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // Name of the faculty whose profile the sheet shows; null until it is set, and kept across
    // recompositions by remember.
    val facultyName = remember { mutableStateOf<String?>(null) }
    // Background colour handed to the content and updated by the nested-scroll connection below.
    val sheetBackground = remember { mutableStateOf(Color.White) }

    val scrollState = rememberLazyListState()

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Runs before the list consumes each scroll delta, so the colour reflects the position
             * before that delta; for example, index 0 at offset 149 keeps white, while offset 150,
             * or any offset once index 1 is first, switches to scrolledBackgroundColor.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // near the top of the first item keeps the initial colour
                if (scrollState.firstVisibleItemScrollOffset < 150 && scrollState.firstVisibleItemIndex == 0)
                    sheetBackground.value = Color.White
                else
                    sheetBackground.value = scrolledBackgroundColor
                scrollState.firstVisibleItemScrollOffset.toString()
                scrollState.firstVisibleItemIndex.toString()
                // Returning zero consumes nothing, so the connection only observes and scrolling
                // itself is unaffected.
                return Offset.Zero
            }
        }

    }

    ModalBottomSheetLayout(
        sheetContent = {
            showFacultyProfileBottomSheet(
                facultyName.value,
                courseSlug,
                educatorProfileViewModel = educatorProfileViewModel,
                onClickWatchIntro = onClickWatchIntro,
                onSubscribeNowClick = onBuyNowClick,
                closeBottomSheet = {
                    scope.launch {
                        scope.launch {
                            // hide suspends while the sheet animates, so it has to run in a
                            // coroutine from the remembered scope.
                            sheetState.hide()
                        }
                    }
                }
            )
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(14.dp),
        scrimColor = Color(0xCC000000),
        sheetBackgroundColor = Color.White
    ) {
        // CourseScreenContent returns a composable that takes the Scaffold's inner padding, and it
        // is invoked here with it.
        Scaffold(
            scaffoldState = scaffoldState,
            modifier = Modifier
                .nestedScroll(nestedScrollConnection), // to listen to scrolling and update the background color
            snackbarHost = { scaffoldState.snackbarHostState },
            content = { CourseScreenContent(
                uiState,
                sheetBackground,
                courseId,
                viewModel,
                courseName,
                scrollState,
                fragmentManager,
                obreDexLandingSharedViewModel,
                requestCallbackViewModel,
                onBuyNowClick,
                onBuyNowClickWithCoupon,
                onPayInEmiClicked,
                facultyName,
                scope,
                sheetState,
                courseSlug,
                context
            )(it) }
        )
    }
}
