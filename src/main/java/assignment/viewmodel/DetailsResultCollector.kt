package assignment.viewmodel

import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.AssignmentDetailsNecessary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers as d1_2

/**
 * FlowCollector for assignment details results
 * Handles success and error results; a success is applied after a short delay
 */
internal class DetailsResultCollector(
    private val vm: AssignmentModuleViewModel
) : FlowCollector<RequestResult<*>> {

    /**
     * Success is applied in a detached coroutine after a 100 ms delay, so emit returns before the
     * state changes.
     */
    override suspend fun emit(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success -> {
                CoroutineScope(d1_2.IO).launch {
                    delay(100)
                    // This is a hard cast, so a success carrying any other type throws inside the
                    // launched coroutine, not in emit.
                    val assignmentDetailsNecessary: AssignmentDetailsNecessary =
                        result.data as AssignmentDetailsNecessary
                    vm._state.value = vm._state.value.copy(
                        data = assignmentDetailsNecessary,
                        loadingState = false,
                        normalState = true
                    )
                }
            }
            is RequestResult.Error -> {
                // Errors are written at once, so an error can land before an earlier success that
                // is still waiting out its delay.
                vm._state.value = vm.state.value.copy(
                    error = result.error.message
                )
            }
            else -> {}
        }
    }
}
