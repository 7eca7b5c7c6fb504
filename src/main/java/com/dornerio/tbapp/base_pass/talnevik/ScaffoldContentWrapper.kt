package com.dornerio.tbapp.base_pass.talnevik

import androidx.compose.material.ScaffoldState
import a0.k2_2
import androidx.compose.runtime.Composer

internal class ScaffoldContentWrapper(private val host: ScaffoldState) : (k2_2, Composer, Int) -> Unit {
    /**
     * Skips recomposition when the change bits allow it; otherwise asks the host to draw.
     */
    override fun invoke(it: k2_2, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            host.snackbarHostState
        }
    }
}
