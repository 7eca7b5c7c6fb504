package app.payment.ui

import a0.j3_2
import g2.g_2
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import z0.i0_2

/**
 * Holds the composable content lambda for the retry button, drawn as a "Retry Now" label.
 */
object RetryButtonSection {
    // Content of the retry button: a "Retry Now" label
    val retryButton: (RowScope, Composer, Int) -> Unit =
        p0.c_2.c(237447052, false, { _: RowScope, composer: Composer, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0x51) == 16 && composer.skipping) {
                // Reuses the previous output when the composer reports nothing changed.
                composer.skipToGroupEnd()
            } else {
                j3_2.c(
                    "Retry Now", null, i0_2.b.h(), 0L, null, null, null, 0L, null,
                    g_2.g(g_2.b.a()), 0L, 0, false, 0, null, null, composer, 390, 0, 65018
                )
            }
        }) as (RowScope, Composer, Int) -> Unit
}
