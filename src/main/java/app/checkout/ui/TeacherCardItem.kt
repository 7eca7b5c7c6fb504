package app.checkout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import goal.callback.ReqCallBackDataModel
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import androidx.compose.ui.layout.onGloballyPositioned
import app.requestcallback.RequestCallbackPage
import app.animation2.RequestCallbackViewModel

/**
 * Lazy-list item that shows the request-callback block for the current goal; a null goal still
 * renders, with empty ids and campaign.
 */
internal class TeacherCardItem(
    private val selectedTab: MutableState<Int>,
    private val viewModel: RequestCallbackViewModel,
    private val goal: Goal?,
    private val flags: Int,
    private val expanded: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val context = LocalContext.current
        // Combines the 32dp top padding with a selected-tab updater, which is remembered per
        // selectedTab state so it is rebuilt only when that state object changes.
        val modifier = Modifier.padding(top = 32.dp).onGloballyPositioned(
            remember(selectedTab) { UpdateSelectedTab(selectedTab) },
        )
        // Empty string stands in for a missing goal so the data model never gets null ids.
        val goalId = goal?.goalId ?: ""
        val requestCallbackDataModel = ReqCallBackDataModel(
            goalName = goal?.goalProperties?.title ?: "",
            goalId = goalId,
        )
        val currPdf = goal?.currPdf
        // app.requestcallback's form, named as its other callers name it: the goal is the page
        // entity, the card's campaign is the request's source (mobileNum, the "from" it hands on)
        // and its button text the page type; the empty header text has no slot.
        RequestCallbackPage(
            modifier = modifier,
            requestCallbackViewModel = viewModel,
            goalId = goalId,
            goalInfo = requestCallbackDataModel,
            pdfs = currPdf,
            backgroundColorList = listOf(
                MaterialTheme.colors.surface,
                MaterialTheme.colors.surface.copy(alpha = 0.8f),
                MaterialTheme.colors.surface.copy(alpha = 0.4f),
                MaterialTheme.colors.surface.copy(alpha = 0.0f),
                MaterialTheme.colors.surface.copy(alpha = 0.0f),
            ),
            // current value of the screen's dialog state
            hasMobile = expanded.value,
            pageInfoType = "Super Individual Educator",
            mobileNum = "individualTeacherPage",
            pageInfoId = goalId,
        )
    }
}
