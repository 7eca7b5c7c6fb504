/*
 * Holds one shared composable lambda that shows the fixed prompt "Enter your comments" in the
 * headlineSmall style.
 */
package app.assignment.tabs

import a0.j3_2
import app.ui.typography.headlineSmall
import androidx.compose.runtime.Composer

object CommentsPlaceholder {
    val placeholderContent: (Composer, Int) -> Unit =
        p0.c_2.c(-1852656733, false) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) != 2 || !composer.skipping) {
                j3_2.c(
                    "Enter your comments", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    headlineSmall,
                    composer,
                    6,
                    0,
                    32766
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
