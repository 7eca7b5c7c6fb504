/*
 * Shows a title and text with one optional dismiss button, in the given background and content
 * colors.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A dialog that only informs: material's AlertDialog with no confirm action. */
@Composable
fun InfoDialog(
    onDismissRequest: () -> Unit,
    dismissButton: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    backgroundColor: Color,
    contentColor: Color
) {
    // confirmButton must be given, so an empty lambda leaves that slot blank. A tap outside the
    // dialog or a back press calls onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {},
        dismissButton = dismissButton,
        title = title,
        text = text,
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
}
