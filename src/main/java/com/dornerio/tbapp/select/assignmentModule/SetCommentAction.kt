/*
 * Writes each string it receives into the comment state through
 * AssignmentModuleFragment.setComment.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.MutableState

internal class SetCommentAction(private val comment : MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        AssignmentModuleFragment.setComment(comment, it)
    }
}
