/*
 * A Material button that passes click, modifier and padding straight through, with an optional
 * leading icon and then the label.
 */
package buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The filled button in the theme's primary colour: the optional icon, then the text. */
@Composable
fun PrimaryButton(
    text: String,
    icon: Painter?,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, contentPadding = contentPadding) {
        if (icon != null) {
            // The button's content runs in a row scope, which is what makes the vertical centring
            // available; the icon has no content description, and its end padding spaces it from
            // the text.
            Image(painter = icon, contentDescription = null, modifier = Modifier.padding(end = 6.dp).align(Alignment.CenterVertically))
        }
        Text(text = text, color = MaterialTheme.colors.onPrimary)
    }
}
