package assignment.viewmodel

import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.summary.AssignmentSummary
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for assignment summary results
 * Handles success and error results; a success is applied after a short delay
 */
internal class SummaryResultCollector(
    private val vm: AssignmentModuleViewModel
) : FlowCollector<RequestResult<Any>> {

    /**
     * The progress flag is cleared at once and the summary is written after a 100 ms delay, within
     * emit, so the spinner can hide before the summary appears.
     */
    override suspend fun emit(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Success -> {
                vm.progressOverlay.value = false
                delay(100)
                val assignmentSummary: AssignmentSummary? = result.data as? AssignmentSummary
                vm._state.value = vm._state.value.copy(
                    assignmentSummary = assignmentSummary,
                    normalState = true,
                    selectFileLoadingState = false,
                    loadingState = false
                )
                // The error flag follows isSubmitted directly; a null summary or null field gives
                // false.
                vm._showError.value = assignmentSummary?.data?.summary?.isSubmitted ?: false
                vm._isLoading.value = false
                // Unlike the error flag, this is true only when isSubmitted is exactly false, so a
                // missing summary shows neither state.
                val isNotSubmitted = assignmentSummary?.data?.summary?.isSubmitted == false
                vm._showUploading.value = false
                vm._showEmpty.value = isNotSubmitted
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
