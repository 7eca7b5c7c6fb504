/*
 * Draws the fixed text "Cancel" in labelLarge with the constructor's color. Drawing is skipped
 * only when the masked flags equal 16 while the composer is skipping.
 */
package app.assignment.tabs

import a0.j3_2
import app.ui.typography.labelLarge
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

internal class CancelButtonContent(
    private val color: Long,
    private val outerChanged: Int
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) != 16 || !composer.skipping) {
            // The outer flags shift right 6, are masked to 0x380 and gain 6, so an outerChanged of
            // 0x2000 becomes 0x86.
            j3_2.c(
                "Cancel", null, this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                labelLarge,
                composer,
                ((this.outerChanged shr 6) and 0x380) or 6,
                0,
                32762
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
