package assignment.viewmodel

import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.summary.AssignmentSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers as d1_2

/**
 * FlowCollector for assignment summary results
 * Handles success and error results; a success is applied after a short delay
 */
internal class SummaryResultCollector(
    private val vm: AssignmentModuleViewModel
) : FlowCollector<RequestResult<Any>> {

    /**
     * The summary is written after a 100 ms delay in a separate coroutine, while the progress flag
     * is cleared at once, so the spinner can hide before the summary appears.
     */
    override suspend fun emit(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Success -> {
                // This scope is not tied to the view model, so the update still runs even if the
                // collector has stopped.
                CoroutineScope(d1_2.IO).launch {
                    delay(100)
                    val assignmentSummary: AssignmentSummary? = result.data as? AssignmentSummary
                    vm._state.value = vm._state.value.copy(
                        assignmentSummary = assignmentSummary,
                        normalState = true,
                        selectFileLoadingState = false,
                        loadingState = false
                    )
                    // The error flag follows isSubmitted directly; a null summary or null field
                    // gives false.
                    vm._showError.value = assignmentSummary?.data?.summary?.isSubmitted ?: false
                    vm._isLoading.value = false
                    // Unlike the error flag, this is true only when isSubmitted is exactly false,
                    // so a missing summary shows neither state.
                    val isNotSubmitted = assignmentSummary?.data?.summary?.isSubmitted == false
                    vm._showUploading.value = false
                    vm._showEmpty.value = isNotSubmitted
                }
                vm.progressOverlay.value = false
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
