/*
 * Composable-style body taking the snackbar host state, composer and change flags. It skips the
 * rest of its group when the flags report no change and the composer allows skipping.
 */
package com.dornerio.tbapp.base_pass.talnevik

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer

internal class ScaffoldContentWrapper(private val host: ScaffoldState) : (SnackbarHostState, Composer, Int) -> Unit {
    override fun invoke(it: SnackbarHostState, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            host.snackbarHostState
        }
    }
}
