/*
 * Applies each request result to the view model's page state: success data replaces the whole
 * state, while an error keeps the current state and only sets its message.
 */
package educator.profile

import app.ui.educator.IndividualEducatorPageUiState
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector

internal class IndividualEducatorStateCollector(
    private val viewModel: IndividualEducatorViewModel
) : FlowCollector<RequestResult<out Any>> {
    override suspend fun emit(value: RequestResult<out Any>) {
        if (value is RequestResult.Success) {
            (value.data as IndividualEducatorPageUiState).let { uiState ->
                viewModel.mutableUiState.value = uiState
            }
        } else if (value is RequestResult.Error) {
            viewModel.mutableUiState.value = viewModel.uiStateFlow.value.copy(error = value.error.message)
        }
    }
}
