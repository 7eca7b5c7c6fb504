/*
 * Holds Compose content for the reattempt unlock button: a single centered text label in the lime
 * theme color and the medium label style, meant to sit inside a button's row.
 */
package analysis.holders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.ui.typography.TextStyles
import app.ui.typography.ThemeColors

object ReattemptComposables {

    // Content of the "Unlock Reattempt Mode" button
    internal val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Unlock Reattempt Mode",
            color = ThemeColors.Lime500,
            textAlign = TextAlign.Center,
            style = TextStyles.labelMedium,
        )
    }

}
