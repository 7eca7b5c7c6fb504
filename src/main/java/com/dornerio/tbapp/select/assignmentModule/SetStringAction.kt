/*
 * Stores each string it receives as the file name, via AssignmentModuleFragment.setFileName on the
 * fileName state.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.MutableState

internal class SetStringAction(private val fileName : MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        AssignmentModuleFragment.setFileName(fileName, it)
    }
}
