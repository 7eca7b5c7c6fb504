/*
 * Resets the held cdnUrl state to an empty string through AssignmentModuleFragment.setCdnUrl each
 * time the action is invoked.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.MutableState

internal class ClearStringAction(private val cdnUrl : MutableState<String>) : () -> Unit {
    override fun invoke() {
        AssignmentModuleFragment.setCdnUrl(cdnUrl, "")
    }
}
