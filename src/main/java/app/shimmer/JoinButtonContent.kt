/*
 * Holds a composable row-content lambda that draws a fixed "Join Now" label in the labelLarge
 * style. When the change bits and the composer allow skipping, it skips the whole group instead of
 * drawing.
 */
package app.shimmer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.auth.ui.drawStyledText
import app.ui.typography.labelLarge

object JoinButtonContent {
    val joinButtonContent: (RowScope, Composer, Int) -> Unit =
        p0.c_2.c(1357159035, false, { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                // Reached only when changed and 0x51 equals 16 and composer.skipping is true. For
                // example, changed = 16 gives 16 and skips, while changed = 17 gives 17 and draws
                // the label.
                composer.skipToGroupEnd()
            } else {
                val color = z0.i0_2.b.h()
                val style: TextStyle = labelLarge
                // Draws the fixed "Join Now" label in the labelLarge style, shrunk by 0.75 while it
                // overflows.
                val label: @Composable () -> Unit = {
                    drawStyledText(
                        text = "Join Now",
                        color = Color(color.toULong()),
                        textAlign = g2.g_2.g(g2.g_2.b.a()),
                        maxLines = 2,
                        style = style,
                        scaleFactor = 0.75f
                    )
                }
                (label as (Composer, Int) -> Unit)(composer, 0)
            }
        }) as (RowScope, Composer, Int) -> Unit
}
