package com.dornerio.tbapp.base_pass.combinedpass

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer

/**
 * Composable content: skips when nothing changed, otherwise reads snackbarHostState of the captured state
 */
internal class ScaffoldContentLambda(
    private val scaffoldState: ScaffoldState
) : Function3<SnackbarHostState, Composer?, Int, Unit> {
    override fun invoke(it: SnackbarHostState, composer: Composer?, changed: Int) {
        // When only the skip bit pattern is set and the composer can skip, the content is skipped;
        // otherwise snackbarHostState is read.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            scaffoldState.snackbarHostState
        }
    }
}
