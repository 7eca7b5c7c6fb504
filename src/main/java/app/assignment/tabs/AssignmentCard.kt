/*
 * Renders an assignment's summary screen from the view model's state flow. While loading it shows
 * a centred loader; otherwise it shows a scrollable column with a status banner, the assignment
 * details, an open-assignment row, an optional evaluation section and action buttons below. The
 * caller supplies the availability and expiry flags, the dates and the status string, while
 * submission and evaluation data come from the state's assignment summary. Navigation goes back
 * through the callbacks: goToSubmissionTab for submitting, editing or the evaluation link, and
 * viewAssignment with the resource string.
 */
package app.assignment.tabs

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.select.R
import app.auth.ui.isDarkSurface
import app.ui.typography.ThemeColors
import assignment.viewmodel.AssignmentModuleViewModel

@Composable
fun AssignmentCardContent(
    viewModel: AssignmentModuleViewModel,
    goToSubmissionTab: () -> Unit,
    viewAssignment: (String) -> Unit,
    getSummaryData: () -> Unit,
    availableDate: String,
    deadlineDate: String,
    isAvailable: Boolean,
    sectionalSubmit: Boolean,
    requireActivity: FragmentActivity,
    isFinallyExpired: Boolean,
    finallyExpiredDate: String,
    assignmentStatus: String
) {
    val context = LocalContext.current
    // Collecting the flow recomposes the whole card on every emission, so turning loadingState off
    // swaps the loader for the content with no other trigger.
    val  state by viewModel.state.collectAsState()

    if (state.loadingState) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isDarkSurface()) ThemeColors.backgroundDark() else Color.White)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center
        ) {
            CircularLoader()
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isDarkSurface()) ThemeColors.backgroundDark() else Color.White)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(if (isDarkSurface()) ThemeColors.backgroundDark() else Color.White)
            ) {
                // The banner is considered only when isEvaluated is exactly false. If the summary,
                // its data, the summary object or the evaluation is null, the comparison with
                // false fails, so no banner is shown.
                if ((state.assignmentSummary?.data?.summary?.evaluation?.isEvaluated == false)) {

                    // The branches are checked in order. A submitted and available assignment
                    // therefore always gets the success banner, even if its status is incomplete
                    // or it is finally expired.
                    if (isAvailable && state.assignmentSummary?.data?.summary?.isSubmitted == true) {
                        val bgColor = if (isDarkSurface()) ThemeColors.successText().copy(alpha = 0.24f) else ThemeColors.successBackground()
                        val textColor = if (isDarkSurface()) ThemeColors.successTextDark() else ThemeColors.successText()
                        val borderColor = if (isDarkSurface()) ThemeColors.successTintDark() else ThemeColors.successTint()

                        DeadlineMissedCard(
                            containerColor = bgColor,
                            mainText = context.getString(R.string.assignment_submitted_result),
                            hintText = "",
                            textColor = textColor,
                            tickIcon = R.drawable.green_tick,
                            tickIconTint = borderColor
                        )
                    }else if(sectionalSubmit && assignmentStatus=="incomplete" && !isFinallyExpired){
                        // This branch needs sectional submission, the literal status incomplete
                        // and an unexpired final deadline, and it applies only when the first
                        // branch did not. The hint is the still-submit text, a space and
                        // finallyExpiredDate. The text colour is warningText in both themes.
                        DeadlineMissedCard(
                            containerColor = if (isDarkSurface()) ThemeColors.warningAccent().copy(alpha = 0.24f) else ThemeColors.warningBackground(),
                            mainText = context.getString(R.string.deadline_missed)+" !",
                            hintText = context.getString(R.string.still_submit_for_evaluation_till)+" "+finallyExpiredDate,
                            textColor = ThemeColors.warningText(),
                            tickIcon = R.drawable.caution_info,
                            tickIconTint = if (isDarkSurface())ThemeColors.warningText() else ThemeColors.warningTint())
                    } else if(isFinallyExpired && assignmentStatus=="incomplete"){
                        // After the final expiry, with the status still incomplete, the banner
                        // shows only the all-deadlines-missed text.
                        val bgColor = if (isDarkSurface()) ThemeColors.warningAccent().copy(alpha = 0.24f) else ThemeColors.warningBackground()
                        val textColor = ThemeColors.warningText()

                        DeadlineMissedCard(
                            containerColor = bgColor,
                            mainText = context.getString(R.string.all_deadline_missed),
                            hintText = "",
                            textColor = textColor,
                            tickIcon = R.drawable.caution_info,
                            tickIconTint = if (isDarkSurface()) ThemeColors.warningText() else ThemeColors.warningTint()
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
                // If data or isMajor is null, this falls back to false, so the tag reads MINOR
                // ASSIGNMENT.
                val major = state.data?.isMajor ?: false
                val isMajor= if(major) "MAJOR ASSIGNMENT" else "MINOR ASSIGNMENT"
                TypeTitleTag(
                    modifier = Modifier,
                    text = isMajor,
                    backgroundColor = if (isDarkSurface()) ThemeColors.mutedText() else ThemeColors.surfaceLight(),
                    textColor = if (isDarkSurface()) ThemeColors.mutedTextDark() else ThemeColors.mutedText())
                Spacer(Modifier.height(4.dp))
                TestNameText(
                    text = state.data?.entityName ?: "Assignment Name",
                    textColor = if (isDarkSurface()) ThemeColors.textPrimaryDark() else Color.Black)
                Spacer(Modifier.height(10.dp))
                // With a null deadline nothing is printed
                // after the label; a set deadline is reformatted, e.g. to "Jan 05, 2024 | 03:30
                // PM" (as the assignment page formats its dates).
                IconTextRow(
                    text = "${context.getString(R.string.deadline)} ${state.data?.deadline?.let { AppUtils.formatWithPattern(AppUtils.parseServerTime(it),
                        "MMM dd, yyyy | hh:mm a")} ?: ""}",
                    textColor = if (isDarkSurface()) ThemeColors.mutedTextDark() else ThemeColors.mutedText(),
                    iconResId = R.drawable.calander_icon,
                )
                Spacer(Modifier.height(5.dp))
                // The marks are interpolated directly, so a null data or totalMarks shows the text
                // null after the label.
                IconTextRow(
                    text = "${context.getString(R.string.marks)} ${state.data?.totalMarks}",
                    textColor = if (isDarkSurface()) ThemeColors.mutedTextDark() else ThemeColors.mutedText(),
                    iconResId = R.drawable.marks_icon,
                )
                Spacer(Modifier.height(20.dp))
                // When the assignment is unavailable, the row reads the available-from text plus
                // availableDate in the disabled colour. Otherwise it offers viewing the assignment
                // in the accent colour.
                ClickableRowWithIcon(
                    text = if(!isAvailable) context.getString(R.string.available_from)+" "+ availableDate else context.getString(R.string.view_assignment),
                    iconResId = if(isDarkSurface()) R.drawable.dark_arrow_next else R.drawable.arrow_next,
                    msgTextColor = if(isDarkSurface()) {if(!isAvailable) ThemeColors.textDisabled() else ThemeColors.accentDark()} else {if(!isAvailable) ThemeColors.textDisabled() else ThemeColors.accent()},
                    iconContentDescription =  if (isAvailable) "right" else "",
                    showBorder = false,
                    onClick = {},
                    onContainerClick = {
                        if (isAvailable) {
                            // With a null resource the tap does nothing. Otherwise the resource
                            // string goes to viewAssignment.
                            state.data?.resource?.let { viewAssignment(it) }
                        } else {
                            // The toast repeats the row's available-from text and uses the passed
                            // activity as its context.
                            Toast.makeText(requireActivity, context.getString(R.string.available_from)+" "+ availableDate, Toast.LENGTH_SHORT).show()
                        }
                    },
                    backgroundColor = if (isDarkSurface()) ThemeColors.backgroundDark() else Color.White
                )
                // The evaluation section appears only when isEvaluated is exactly true. It calls
                // setProgressVisible(true) on the view model each time this branch composes.
                if(state.assignmentSummary?.data?.summary?.evaluation?.isEvaluated == true){
                    viewModel.setProgressVisible(true)
                    Spacer(Modifier.height(28.dp))
                    // This 1dp Box acts as a divider. Because the padding comes before the
                    // background, the colour fills only the width inside the 30dp inset on each
                    // side.
                    Box(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp, vertical = 0.dp)
                            .background(
                                if (isDarkSurface()) ThemeColors.dividerDark() else ThemeColors.divider()
                            )
                    )
                    Spacer(Modifier.height(34.dp))
                    // The marks read as the evaluation's marks over the assignment's totalMarks,
                    // for example 8/10. The late note shows only when the summary status is the
                    // literal late.
                    EvaluationCard(
                        heading = context.getString(R.string.evaluation),
                        marks = "${state.assignmentSummary?.data?.summary?.evaluation?.marks}/${state.data?.totalMarks}",
                        feedback = state.assignmentSummary?.data?.summary?.evaluation?.feedback ?: "",
                        containerColor = if (isDarkSurface()) ThemeColors.surfaceDark() else ThemeColors.surfaceLight() ,
                        linkTextColor = if (isDarkSurface()) ThemeColors.textPrimaryDark() else Color.Black,
                        showNoteLate = state.assignmentSummary?.data?.summary?.status == "late",
                        onLinkClick = { goToSubmissionTab() }
                    )
                    Spacer(Modifier.height(10.dp))
                }

            }
            // The buttons need an explicit false for isEvaluated, an available assignment and no
            // final expiry. A missed sectional deadline that is not yet finally expired therefore
            // still shows them.
            if(state.assignmentSummary?.data?.summary?.evaluation?.isEvaluated == false && isAvailable && !isFinallyExpired) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // A submitted assignment gets the single edit button, which also resets the
                    // view model. An unsubmitted one gets the submit button, which only opens the
                    // submission tab.
                    if (state.assignmentSummary?.data?.summary?.isSubmitted == true) {
                        SubmittedSingleButton(
                            text = context.getString(R.string.edit_your_submission),
                            icon = "assignment",
                            buttonColor = if (isDarkSurface()) ThemeColors.accentDark() else ThemeColors.accent(),
                            onClick = {},
                            onClickAction = {
                                goToSubmissionTab()
                                // Editing starts from an empty upload: the reset shows the empty
                                // submission state again.
                                viewModel.resetState()
                            },
                            textColor = if (isDarkSurface()) ThemeColors.backgroundDark() else Color.White,
                        )
                    } else {
                        // The left button alone is configured here, with its text, colour and
                        // click action going to the submission tab.
                        DualButton(
                            leftText = context.getString(R.string.submit_assignment),
                            icon = "assignment",
                            leftBackground = if (isDarkSurface()) Color.Black else Color.White,
                            leftTextColor = if (isDarkSurface()) ThemeColors.accentDark() else ThemeColors.accent(),
                            onLeftClick = { goToSubmissionTab() }
                        )
                    }
                }
            }
        }
    }
}
