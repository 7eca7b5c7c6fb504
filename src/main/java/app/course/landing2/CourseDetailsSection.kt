/*
 * Renders the request-callback block of the course landing list from the page model's course id,
 * goal id and title, and its curriculum PDFs, over a primary-colour gradient. During layout it
 * writes its measured width into the shared width state through WidthTrackingCallback. The
 * hasMobile flag comes from the shared callbackShown state. The scope argument is not used.
 */
package app.course.landing2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.animation2.RequestCallbackViewModel
import app.requestcallback.RequestCallbackPage
import goal.callback.ReqCallBackDataModel
import daltevia.model.DalteViaPageUiModel

internal class CourseDetailsSection(
    private val width: MutableState<Int>,
    private val viewModel: RequestCallbackViewModel,
    private val pageModel: DalteViaPageUiModel,
    private val sourceTag: String,
    private val callbackShown: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        var modifier: Modifier = Modifier
        // Only top spacing is added, so the block runs edge to edge horizontally.
        modifier = modifier.padding(start = 0.dp, top = 32.dp, end = 0.dp, bottom = 0.dp)
        // Keyed on the state object, so the same callback instance is kept across recompositions
        // and is rebuilt only if a different width state is passed in.
        val widthUpdater = remember(width) { WidthTrackingCallback(width) }
        modifier = modifier.onGloballyPositioned(widthUpdater)

        // Missing course, goal id or goal title values become empty strings rather than nulls
        // before they reach RequestCallbackPage.
        val courseId = pageModel.courseOverView?.courseId ?: ""
        val goalId = pageModel.goalMeta?.goalId ?: ""
        val goalName = pageModel.goalMeta?.goalTitle ?: ""
        val reqCallbackData = ReqCallBackDataModel(goalName = goalName, goalId = goalId)
        val pdfList = pageModel.curriculumPdfs

        // Primary colour fading out to full transparency
        val primaryColor = MaterialTheme.colors.primary
        // The five stops step alpha from 1 through 0.8 and 0.4 down to 0. The last two stops are
        // both transparent, so the final quarter of the gradient is fully clear.
        val gradientColors: List<Color> =
            listOf(
                primaryColor,
                primaryColor.copy(alpha = 0.8f),
                primaryColor.copy(alpha = 0.4f),
                primaryColor.copy(alpha = 0.0f),
                primaryColor.copy(alpha = 0.0f),
            )
        // The flag is derived from the shared callbackShown state on every recomposition.
        val showRequestCallback =
            isCallbackShown(
                callbackState = callbackShown,
            )

        // The page's own names: the course is the page entity (pageInfoId) of type "Super Course",
        // and mobileNum is what it hands on as the request's source ("from"). It takes no screen
        // name ("individualCoursePage").
        RequestCallbackPage(
            modifier = modifier,
            requestCallbackViewModel = viewModel,
            pageInfoId = courseId,
            goalInfo = reqCallbackData,
            pdfs = pdfList,
            backgroundColorList = gradientColors,
            hasMobile = showRequestCallback,
            pageInfoType = "Super Course",
            mobileNum = sourceTag,
        )
    }
}
