/*
 * Stores the result of a file upload request. A success puts the returned UploadFile into
 * onAttachmentClick and switches the screen from the normal state to the file-loading state. An
 * error only records the message and leaves the loading flags as they were.
 */
package assignment.viewmodel

import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadFile
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for file upload results
 * Handles success and error results
 */
internal class UploadResultCollector(
    private val vm: AssignmentModuleViewModel
) : FlowCollector<RequestResult<UploadFile>> {

    override suspend fun emit(result: RequestResult<UploadFile>) {
        when (result) {
            is RequestResult.Success -> {
                val fileUpload = result.data
                vm._state.value = vm._state.value.copy(
                    onAttachmentClick = fileUpload,
                    selectFileLoadingState = true,
                    normalState = false
                )
                // The uploading view is hidden once the file data is in state.
                vm._showUploading.value = false
            }
            is RequestResult.Error -> {
                vm._state.value = vm.state.value.copy(
                    error = result.error.message
                )
            }
            else -> {}
        }
    }
}
