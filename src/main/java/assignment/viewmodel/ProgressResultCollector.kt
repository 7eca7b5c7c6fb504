/*
 * Applies progress-fetch results to the view model's shared state. A success stores the progress,
 * marks the screen normal, ends loading and hides the progress overlay. An error only records the
 * message.
 */
package assignment.viewmodel

import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.AssignmentProgress
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for assignment progress results
 * Handles success and error results
 */
internal class ProgressResultCollector(
    private val vm: AssignmentModuleViewModel
) : FlowCollector<RequestResult<Any>> {

    override suspend fun emit(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Success -> {
                // This is a hard cast, so a success carrying any other type throws in emit and no
                // state changes.
                val progress: AssignmentProgress = result.data as AssignmentProgress
                vm._state.value = vm._state.value.copy(
                    assignmentProgress = progress,
                    normalState = true,
                    loadingState = false
                )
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
