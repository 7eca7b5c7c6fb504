/*
 * Fits one line of text to its width by shrinking it. Each layout that overflows the width cuts
 * the font size to 90% and triggers a new layout. The text stays undrawn until a layout fits. Both
 * the shrunk style and the fitted flag start over whenever the text or the style changes.
 */
package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.isSpecified

/** One line of text whose font shrinks until it fits its width; drawn once it fits. */
@Composable
fun ResizableText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = TextStyle.Default,
) {
    var fittedStyle by remember(text, style) { mutableStateOf(style) }
    var fits by remember(text, style) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        color = color,
        textAlign = textAlign,
        maxLines = 1,
        softWrap = false,
        style = fittedStyle,
        onTextLayout = { result ->
            val size = fittedStyle.fontSize
            if (result.didOverflowWidth && size.isSpecified) {
                // Each step multiplies by 0.9, so 20sp becomes 18sp, then 16.2sp, until the line
                // fits its width.
                fittedStyle = fittedStyle.copy(fontSize = size * 0.9f)
            } else {
                // This branch is also taken when the style has no set font size, since such a size
                // can't be scaled; the text then draws even if it overflows.
                fits = true
            }
        },
    )
}
