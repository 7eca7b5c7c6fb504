/*
 * Hides the given modal bottom sheet when invoked, suspending until the hide call returns.
 */
package app.masterclass.ui2

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class CloseBottomSheetAction(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
