/*
 * Copies the comment from the assignment summary in uiState into the comment state, as a suspend
 * block given a CoroutineScope.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import assignment.state.AssignmentUiState

internal class LoadCommentCoroutine(private val uiState: AssignmentUiState, private val comment : MutableState<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null anywhere in the assignmentSummary chain yields "", so the state is cleared rather
        // than keeping an old value.
        val serverComment = uiState.assignmentSummary?.data?.summary?.comment ?: ""
        AssignmentModuleFragment.setComment(comment, serverComment)
    }
}
