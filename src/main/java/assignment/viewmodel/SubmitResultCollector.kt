/*
 * Reacts to a submission result. On success it asks the view model to reload the summary for the
 * id and type given at construction, then sets the loading, retry and overlay flags. On error it
 * only records the message.
 */
package assignment.viewmodel

import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for assignment submission results
 * Handles success and error results; a success reloads the summary
 */
internal class SubmitResultCollector(
    private val vm: AssignmentModuleViewModel,
    private val id: String,
    private val type: String
) : FlowCollector<RequestResult<*>> {

    override suspend fun emit(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success -> {
                result.data
                vm.getAssignmentSummary(id, type)
                // These flags are written only after getAssignmentSummary returns.
                vm._isLoading.value = true
                vm._showRetry.value = false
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
