/*
 * Wraps a material Button with caller-given background and text colours. The content padding is
 * the library default unless one is given, the label is its only content, and onClick runs on a
 * tap.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A filled button showing its text in the given colours. */
@Composable
fun PrimaryButton(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        contentPadding = contentPadding,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = textColor),
    ) {
        // The colour is set on the Text as well, not left to the button's content colour alone.
        Text(text = text, color = textColor)
    }
}
