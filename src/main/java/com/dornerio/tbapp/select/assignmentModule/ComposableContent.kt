/*
 * Draws the screen's TopBar with the entity name from uiState, which may be null, plus a back
 * handler.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import assignment.state.AssignmentUiState
import app.assignment.tabs.TopBar

internal class ComposableContent(private val uiState: AssignmentUiState, private val fragment: AssignmentModuleFragment) {
    @Composable
    operator fun invoke() {
        TopBar(uiState.data?.entityName, {
            // Back taps go to the host activity; if the fragment is detached, activity is null and
            // nothing happens.
            fragment.activity?.onBackPressed()
        }, currentComposer, 0, 0)
    }
}
