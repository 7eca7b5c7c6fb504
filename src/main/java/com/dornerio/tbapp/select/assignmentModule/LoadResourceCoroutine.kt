/*
 * Sets the cdnUrl state from the summary's resource in uiState, using that value's string form.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import assignment.state.AssignmentUiState

internal class LoadResourceCoroutine(private val uiState: AssignmentUiState, private val cdnUrl : MutableState<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // toString runs only on a non-null resource; orEmpty turns a null anywhere in the chain
        // into "", so the state never receives null.
        AssignmentModuleFragment.setCdnUrl(cdnUrl, uiState.assignmentSummary?.data?.summary?.resource?.toString().orEmpty())
    }
}
