/*
 * Turns an upload status result into uploading-view state for the given fileName. Success marks
 * the file as uploaded, shows the uploading view and the retry option, and hides the empty view.
 * Failure hides the uploading view and shows the empty view instead.
 */
package assignment.viewmodel

import assignment.state.AssignmentUiState
import assignment.state.UploadingState
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for upload status results
 * Handles success and error results
 */
internal class UploadStatusCollector(
    private val vm: AssignmentModuleViewModel,
    private val fileName: String
) : FlowCollector<RequestResult<Any>> {

    override suspend fun emit(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Success -> {
                vm._state.value = vm._state.value.copy(
                    normalState = false,
                    selectFileLoadingState = false
                )
                vm._uploadState.value = UploadingState(false, false, onUploaded = true, fileName = fileName)
                vm._showUploading.value = true
                vm._showEmpty.value = false
                vm._showRetry.value = true
            }
            is RequestResult.Error -> {
                // This builds a fresh state rather than copying, so every field not named here
                // takes AssignmentUiState's defaults, and earlier data and errors are dropped.
                vm._state.value = AssignmentUiState(
                    normalState = false,
                    selectFileLoadingState = false
                )
                // The file name slot holds a failure label instead of fileName.
                vm._uploadState.value = UploadingState(
                    false,
                    false,
                    false,
                    onUploadingFailed = true,
                    fileName = "Uploading Failed"
                )
                vm._showUploading.value = false
                vm._showEmpty.value = true
            }
            else -> {}
        }
    }
}
