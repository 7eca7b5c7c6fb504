package com.dornerio.tbapp.select.assignmentModule

import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadFile

/**
 * Handles a finished upload by storing both returned URLs, then notifying the fragment.
 */
internal class UploadFileHandler(private val fragment: AssignmentModuleFragment, private val cdnUrl : MutableState<String>) : (UploadFile) -> Unit {
    override fun invoke(it: UploadFile) {
        val data = it.data
        fragment.uploadKey = data?.submissionUrl.toString()
        AssignmentModuleFragment.setCdnUrl(cdnUrl, data?.cdnUrl.toString())
        // Runs after both URLs are stored, so the picked file goes to the new upload URL.
        fragment.launchFilePicker()
    }
}
