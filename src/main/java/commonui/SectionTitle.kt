/*
 * Draws a list section heading as one Text in the theme's section heading style. The sides are
 * fixed at 16dp, and the caller chooses the space above and below (20dp and 8dp by default).
 */
package commonui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.sectionHeadingTextStyle

/** A list section's bold title, 16dp from the sides, with the given space above and below. */
@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
    topPadding: Dp = 20.dp,
    textColor: Color = MaterialTheme.colors.onSurface,
    bottomPadding: Dp = 8.dp,
) {
    // Padding is added after the caller's modifier, so it sits inside any size or background the
    // caller set; with the defaults the text is inset 16, 20, 16 and 8dp.
    Text(
        text = text,
        modifier = modifier.padding(start = 16.dp, top = topPadding, end = 16.dp, bottom = bottomPadding),
        color = textColor,
        style = sectionHeadingTextStyle,
    )
}
