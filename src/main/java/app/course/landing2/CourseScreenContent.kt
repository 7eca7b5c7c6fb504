/*
 * Renders the course landing screen from dependencies fixed at construction, and callers invoke
 * the object like a composable function. Inside one box it stacks an optional loading indicator,
 * then the details page when both the page model and the course slug are present, then a top bar
 * drawn last. The bar's color is read from shared mutable state each time the content composes.
 */
package app.course.landing2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentManager
import app.animation2.RequestCallbackViewModel
import app.auth.ui.AppTopBar
import app.course.landing.DalteViaViewModel
import app.syrilin.SyriLinSharedViewModel
import app.ui.dalteVia.DalteViaUiState
import app.qna.composables.RenderScreenLoading
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState

/**
 * Every value is captured at construction, so a new instance is needed to show a changed uiState.
 * The MutableState fields are the exception, because their current values are read when used.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class CourseScreenContent(
    private val uiState: DalteViaUiState,
    private val backgroundColor: MutableState<Color>,
    private val courseSlug: String?,
    private val viewModel: DalteViaViewModel,
    private val title: String?,
    private val scrollState: LazyListState,
    private val fragmentManager: FragmentManager,
    private val sharedViewModel: SyriLinSharedViewModel,
    private val requestCallbackViewModel: RequestCallbackViewModel,
    private val onOpenPage: (String, String) -> Unit,
    private val onSectionClick: (String, String, String) -> Unit,
    private val onItemClick: (String, String, String) -> Unit,
    private val searchText: MutableState<String?>,
    private val coroutineScope: CoroutineScope,
    private val modalState: ModalBottomSheetState,
    private val enrollId: String?,
    private val context: Context
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Comparing with true makes a null flag behave like false. The indicator is emitted
            // first, so the page and the bar paint over it when they also appear.
            if (uiState.showLoading == true) {
                RenderScreenLoading()
            }
            uiState.error
            val dalteViaPageUiModel = uiState.dalteViaPageUiModel
            // Both values must be non-null. A loaded model with a null slug still shows only the
            // indicator, if it is on, and the top bar.
            if (dalteViaPageUiModel != null && courseSlug != null) {
                val viewModelRef = viewModel
                val safeTitle = if (title == null) "" else title
                // The arguments are positional, so their order must match the page's parameters.
                // The view model is wrapped twice: alone for the enroll reference and with
                // enrollId for the enroll action. The search callback gets the search text state,
                // the scope and the sheet state.
                DalteViaDetailsPage(
                    dalteViaPageUiModel,
                    courseSlug,
                    scrollState,
                    fragmentManager,
                    safeTitle,
                    viewModelRef,
                    sharedViewModel,
                    requestCallbackViewModel,
                    onOpenPage,
                    EnrollCourseReference(viewModelRef),
                    OnSearchTextChangedLambda(
                        searchText,
                        coroutineScope,
                        modalState
                    ),
                    EnrollCourseAction(viewModelRef, enrollId),
                    onSectionClick,
                    onItemClick
                )
            }
            // Emitted after the page content, so the top bar draws above it, pinned to the top
            // center of the box. (The bar's elevation of 0dp is not a parameter of AppTopBar.)
            AppTopBar(
                title = "",
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = backgroundColor.value,
                onBackClick = FinishActivityAction(context)
            )
        }
    }
}
