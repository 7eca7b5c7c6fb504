/*
 * Draws a lazy-list row that shows one title string across the full width. The text sits on a
 * Surface, is start-aligned with 16dp padding, and uses the shared title style in the theme's
 * onSurface colour.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.typography.titleTextStyle

internal class TitleItemLambda(val text: String) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Surface paints the theme's surface background behind the text, so onSurface keeps its
        // contrast in both light and dark themes.
        Surface {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Start,
                style = titleTextStyle
            )
        }
    }
}
