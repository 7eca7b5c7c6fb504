/*
 * Starts the zip download of the summary's resource, passing the current cdnUrl and the fragment's
 * context.
 */
package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.MutableState
import assignment.state.AssignmentUiState

internal class SubmitResourceAction(private val fragment: AssignmentModuleFragment, private val uiState: AssignmentUiState, private val cdnUrl : MutableState<String>) : () -> Unit {
    override fun invoke() {
        // If the fragment has no context, or the summary has no resource, nothing is downloaded.
        if(fragment.context != null) {
            uiState.assignmentSummary?.data?.summary?.resource?.let {
                val cdnLink = AssignmentModuleFragment.getCdnUrl(cdnUrl)
                fragment.viewModel.beginDownloadZipFile(cdnLink, it, fragment.context!!)
            }
        }
    }
}
