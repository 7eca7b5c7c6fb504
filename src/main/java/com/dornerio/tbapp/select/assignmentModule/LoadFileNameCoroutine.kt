/*
 * Fills the fileName state with the file name from the assignment summary in uiState, as a suspend
 * block.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import assignment.state.AssignmentUiState

internal class LoadFileNameCoroutine(private val uiState: AssignmentUiState, private val fileName : MutableState<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing summary or file name falls back to "", which then overwrites whatever the
        // state held before.
        val name = uiState.assignmentSummary?.data?.summary?.fileName ?: ""
        AssignmentModuleFragment.setFileName(fileName, name)
    }
}
