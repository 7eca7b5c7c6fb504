package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadFile

/**
 * Handles a finished upload by storing both returned URLs, then notifying the fragment.
 */
internal class UploadFileHandler(private val fragment: AssignmentModuleFragment, private val cdnUrl : MutableState<String>) : (UploadFile) -> Unit {
    override fun invoke(it: UploadFile) {
        val submissionUrl = it.data?.submissionUrl
        val returnedCdnUrl = it.data?.cdnUrl
        // Without both URLs the file has nowhere to go: no picker, and the loader ends as for a
        // cancelled pick.
        if (submissionUrl == null || returnedCdnUrl == null) {
            fragment.viewModel.showUploadRetry()
            return
        }
        fragment.uploadKey = submissionUrl
        AssignmentModuleFragment.setCdnUrl(cdnUrl, returnedCdnUrl)
        // Runs after both URLs are stored, so the picked file goes to the new upload URL.
        fragment.launchFilePicker()
    }
}
