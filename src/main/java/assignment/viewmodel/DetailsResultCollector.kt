package assignment.viewmodel

import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.AssignmentDetailsNecessary
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for assignment details results
 * Handles success and error results; a success is applied after a short delay
 */
internal class DetailsResultCollector(
    private val vm: AssignmentModuleViewModel
) : FlowCollector<RequestResult<*>> {

    /**
     * Success is applied after a 100 ms delay, within emit, so emit returns after the state
     * changes.
     */
    override suspend fun emit(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success -> {
                delay(100)
                // This is a hard cast, so a success carrying any other type throws in emit.
                val assignmentDetailsNecessary: AssignmentDetailsNecessary =
                    result.data as AssignmentDetailsNecessary
                vm._state.value = vm._state.value.copy(
                    data = assignmentDetailsNecessary,
                    loadingState = false,
                    normalState = true
                )
            }
            is RequestResult.Error -> {
                // Errors are written at once, in the order they are emitted.
                vm._state.value = vm.state.value.copy(
                    error = result.error.message,
                    loadingState = false
                )
            }
            else -> {}
        }
    }
}
