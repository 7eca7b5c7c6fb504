/*
 * Provides stateless Compose pieces for the assignment screens, plus SubmissionScreen. Each
 * stateless piece draws only from the colours, texts and callbacks its caller passes in.
 * SubmissionScreen reads three StateFlows from AssignmentModuleViewModel (state, uploadState and
 * canSubmit), and each emission recomposes it. The flags in uploadState decide which file name is
 * shown and whether the loader and the failure note appear. The flags also gate the submit button
 * together with canSubmit and the editable flags. The text field and the file row are controlled
 * by the caller, which keeps the comment text and handles download and delete.
 */
package app.assignment.tabs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.auth.ui.isDarkSurface
import app.ui.typography.ThemeColors
import assignment.viewmodel.AssignmentModuleViewModel
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadFile

/** The assignment tab's loader while its data loads. */
@Composable
fun CircularLoader() {
    // fillMaxWidth with centred content keeps the spinner in the middle of the row, whatever its
    // parent's width.
    Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** A status banner: its icon in [tickIconTint], the message and, when given, a hint under it. */
@Composable
fun DeadlineMissedCard(
    containerColor: Color,
    mainText: String,
    hintText: String,
    textColor: Color,
    tickIcon: Int,
    tickIconTint: Color
) {
    // The background comes before the padding, so the banner colour fills the padded area as well.
    Row(
        modifier = Modifier.fillMaxWidth().background(containerColor).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative; the text carries the meaning for
        // accessibility.
        Icon(painterResource(tickIcon), contentDescription = null, tint = tickIconTint, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(10.dp))
        Column {
            Text(text = mainText, color = textColor, style = MaterialTheme.typography.subtitle2)
            // An empty hint adds no second line, so a one-line banner keeps its height.
            if (hintText.isNotEmpty()) {
                Text(text = hintText, color = textColor, style = MaterialTheme.typography.caption)
            }
        }
    }
}

/** The small tag naming the assignment's type. */
@Composable
fun TypeTitleTag(modifier: Modifier, text: String, backgroundColor: Color, textColor: Color) {
    // The outer padding comes first, so the coloured chip is inset 16dp from the caller's edge.
    // The inner padding then places the text 8dp by 2dp inside the chip.
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp)
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = textColor,
        style = MaterialTheme.typography.overline
    )
}

/** The assignment's name. */
@Composable
fun TestNameText(text: String, textColor: Color) {
    Text(text = text, modifier = Modifier.padding(horizontal = 16.dp), color = textColor, style = MaterialTheme.typography.h6)
}

/** One detail line with its icon in front. */
@Composable
fun IconTextRow(text: String, textColor: Color, iconResId: Int) {
    // Matches the 16dp side inset of the other rows so the details line up with the name and the
    // tag.
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(iconResId), contentDescription = null, tint = textColor, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(8.dp))
        Text(text = text, color = textColor, style = MaterialTheme.typography.body2)
    }
}

/** A tappable row: the message and a trailing icon; the row takes [onContainerClick], the icon [onClick]. */
@Composable
fun ClickableRowWithIcon(
    text: String,
    iconResId: Int,
    msgTextColor: Color,
    iconContentDescription: String,
    showBorder: Boolean,
    onClick: () -> Unit,
    onContainerClick: () -> Unit,
    backgroundColor: Color
) {
    // Modifier with nothing added is a no-op, so then(border) changes nothing when showBorder is
    // false.
    val border = if (showBorder) Modifier.border(1.dp, msgTextColor, RoundedCornerShape(8.dp)) else Modifier
    // The side padding is applied before the border, background and clickable, so all three are
    // inset. The vertical padding comes after clickable, so taps in the top and bottom padding
    // still reach onContainerClick.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).then(border)
            .background(backgroundColor)
            .clickable(onClick = onContainerClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left over and pushes the icon to the row's end.
        Text(text = text, color = msgTextColor, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body1)
        // The icon has its own clickable, which takes the tap first, so tapping the icon runs
        // onClick and not onContainerClick.
        Icon(
            painterResource(iconResId),
            contentDescription = iconContentDescription,
            tint = msgTextColor,
            modifier = Modifier.size(20.dp).clickable(onClick = onClick)
        )
    }
}

/** The evaluation: heading and marks, the feedback, a late note and the link to the submission. */
@Composable
fun EvaluationCard(
    heading: String,
    marks: String,
    feedback: String,
    containerColor: Color,
    linkTextColor: Color,
    showNoteLate: Boolean,
    onLinkClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .background(containerColor, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The weighted heading takes the free width, so the marks always sit at the right end.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(text = heading, modifier = Modifier.weight(1f), color = linkTextColor, style = MaterialTheme.typography.subtitle1)
            Text(text = marks, color = linkTextColor, style = MaterialTheme.typography.subtitle1)
        }
        // Empty feedback adds no line; spacedBy puts 8dp only between the children actually shown.
        if (feedback.isNotEmpty()) {
            Text(text = feedback, color = linkTextColor, style = MaterialTheme.typography.body2)
        }
        if (showNoteLate) {
            // Uses the warning colour instead of linkTextColor, so the note stands out on any
            // container.
            Text(text = "Submitted after the deadline", color = ThemeColors.warningText(), style = MaterialTheme.typography.caption)
        }
        // Only this text is clickable; the rest of the card ignores taps.
        Text(
            text = "View your submission",
            modifier = Modifier.clickable(onClick = onLinkClick),
            color = linkTextColor,
            style = MaterialTheme.typography.button
        )
    }
}

/** The one action button of a submitted assignment; a tap runs [onClick], then [onClickAction]. */
@Composable
fun SubmittedSingleButton(
    text: String,
    icon: String,
    buttonColor: Color,
    onClick: () -> Unit,
    onClickAction: () -> Unit,
    textColor: Color
) {
    // Every tap runs onClick first and onClickAction second, in that order.
    Button(
        onClick = { onClick(); onClickAction() },
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor)
    ) {
        // Any icon value other than "assignment" draws nothing, so the button shows only its text.
        ButtonIcon(icon, textColor)
        Text(text = text, color = textColor)
    }
}

/** The action row of an unsubmitted assignment: its left (and only) button. */
@Composable
fun DualButton(
    leftText: String,
    icon: String,
    leftBackground: Color,
    leftTextColor: Color,
    onLeftClick: () -> Unit
) {
    // The border takes the text colour, so the outline and the label always match.
    OutlinedButton(
        onClick = onLeftClick,
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, leftTextColor),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = leftBackground)
    ) {
        ButtonIcon(icon, leftTextColor)
        Text(text = leftText, color = leftTextColor)
    }
}

/** The buttons name their icon; "assignment" is the assignment module's icon. */
@Composable
private fun ButtonIcon(icon: String, tint: Color) {
    // The spacer is added only with the icon, so a button without an icon is not indented.
    if (icon == "assignment") {
        Icon(painterResource(R.drawable.assignment_module_icon), contentDescription = null, tint = tint, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
    }
}

/**
 * The submission tab: the file handed in (or being uploaded) with its download and delete
 * actions, the attach button, the comment and the submit button. Attaching first fetches the
 * upload link (getAssignmentUrlContent); once it arrives the page opens its file picker
 * (onAttachClicked). An uploaded file's name goes to getFileName, which the submit posts.
 * Nothing can be changed unless the tab [isEditable] and not [isReadOnly].
 */
@Composable
fun SubmissionScreen(
    viewModel: AssignmentModuleViewModel,
    onAttachClicked: (UploadFile) -> Unit,
    requireActivity: FragmentActivity,
    onSubmitClicked: () -> Unit,
    onDelete: () -> Unit,
    onDownload: () -> Unit,
    onValueChange: (String) -> Unit,
    inputValue: String,
    isEditable: Boolean,
    isReadOnly: Boolean,
    getFileName: (String) -> Unit,
    assignmentId: String,
    courseId: String
) {
    val state by viewModel.state.collectAsState()
    val uploadState by viewModel.uploadState.collectAsState()
    val canSubmit by viewModel.canSubmit.collectAsState()
    // Gates the delete action, the attach button, the comment field and the submit button.
    val canEdit = isEditable && !isReadOnly
    // Black text on the light surface, and the theme's primary text colour on the dark surface
    // drawn below.
    val textColor = if (isDarkSurface()) ThemeColors.textPrimaryDark() else Color.Black

    // A newly fetched upload link opens the picker once.
    state.onAttachmentClick?.let { uploadFile ->
        LaunchedEffect(uploadFile) { onAttachClicked(uploadFile) }
    }
    // An upload that completed names the file the submit posts.
    LaunchedEffect(uploadState.onUploaded, uploadState.fileName) {
        // The effect is keyed on both values, so getFileName runs once per completed file name,
        // not on every recomposition. It runs again if the screen re-enters composition while
        // onUploaded is still true. The picker effect above is keyed on the UploadFile in the same
        // way, so one fetched link opens the picker once.
        if (uploadState.onUploaded) getFileName(uploadState.fileName)
    }

    // Any missing level in the chain gives an empty string, which hides the file row.
    val submittedFile = state.assignmentSummary?.data?.summary?.fileName.orEmpty()
    val fileName = when {
        // While uploading or after an upload, the new file replaces the submitted one. For
        // example, with a submitted "a.pdf" and an upload of "b.pdf" in progress, the row shows
        // "b.pdf". With neither flag set, the submitted name is shown.
        uploadState.onUploading || uploadState.onUploaded -> uploadState.fileName
        else -> submittedFile
    }
    // The background comes before verticalScroll, so it fills the viewport. The padding comes
    // after it, so the padding scrolls with the content.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(if (isDarkSurface()) ThemeColors.backgroundDark() else Color.White)
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The loader shows while the upload link is being fetched and while the file uploads.
        if (state.selectFileLoadingState || uploadState.onUploading) {
            CircularLoader()
        }
        if (fileName.isNotEmpty()) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = fileName, modifier = Modifier.weight(1f), color = textColor, style = MaterialTheme.typography.body1)
                Text(
                    text = stringResource(R.string.download_pdf),
                    modifier = Modifier.clickable(onClick = onDownload).padding(8.dp),
                    color = ThemeColors.accent()
                )
                // Download is always offered once a file is named; delete only while the tab can
                // be changed.
                if (canEdit) {
                    Text(
                        text = stringResource(R.string.delete_caps),
                        modifier = Modifier.clickable(onClick = onDelete).padding(8.dp),
                        color = ThemeColors.warningText()
                    )
                }
            }
        }
        if (uploadState.onUploadingFailed) {
            Text(text = "Upload failed, attach the file again", modifier = Modifier.padding(horizontal = 16.dp), color = ThemeColors.warningText())
        }
        // Any error in the view model state is shown as given.
        state.error?.let {
            Text(text = it, modifier = Modifier.padding(horizontal = 16.dp), color = ThemeColors.warningText())
        }
        if (canEdit) {
            // Tapping does not open the picker directly. It only asks the view model for the
            // upload link, and the picker opens once state.onAttachmentClick is set.
            OutlinedButton(
                onClick = { viewModel.getAssignmentUrlContent(assignmentId, courseId) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            ) {
                Text(text = "Attach file")
            }
        }
        // When not editable, the field is disabled but still shows inputValue.
        OutlinedTextField(
            value = inputValue,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            enabled = canEdit,
            placeholder = { Text(text = stringResource(R.string.comment_here)) }
        )
        Spacer(Modifier.height(8.dp))
        // Enabled only when all four conditions hold. For example, canEdit and canSubmit true with
        // "b.pdf" named enables it, but while "b.pdf" is still uploading it stays disabled.
        Button(
            onClick = onSubmitClicked,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            enabled = canEdit && canSubmit && fileName.isNotEmpty() && !uploadState.onUploading
        ) {
            Text(text = stringResource(R.string.submit_assignment))
        }
    }
}
