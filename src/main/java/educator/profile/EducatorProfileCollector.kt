/*
 * Routes request results from a flow into the profile screen state. A success replaces the whole
 * state with its payload. An error keeps the current state and sets only its error message.
 */
package educator.profile

import app.ui.educator.EducatorProfileUiState
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EducatorProfileCollector(
    private val _uiState: MutableStateFlow<EducatorProfileUiState>,
    private val uiState: StateFlow<EducatorProfileUiState>
) : FlowCollector<RequestResult<Any>> {
    override suspend fun emit(value: RequestResult<Any>) {
        when (value) {
            is RequestResult.Success -> {
                _uiState.value = value.data as EducatorProfileUiState
            }

            is RequestResult.Error -> {
                // Only Success and Error change the state; any other result kind is ignored.
                _uiState.value = uiState.value.copy(error = value.exception.message)
            }

            else -> Unit
        }
    }
}
