/*
 * Receives the lesson result for one group and posts it to the view model's _lessonsUiState. A
 * success posts its data with isLoading cleared. Loading posts nothing, so the previous state
 * stays. An error posts its message, and any other result posts a fixed generic error. Because
 * postValue is used, emit may run off the main thread.
 */
package masterclass.landing2

import app.masterclass.dashboard.LessonsUiState
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class GroupResultCollector(private val viewModel: MasterclassDashboardViewModel) :
    FlowCollector<RequestResult<LessonsUiState>> {
    override suspend fun emit(result: RequestResult<LessonsUiState>) {
        when (result) {
            is RequestResult.Success -> {
                val data = (result as? RequestResult.Success<LessonsUiState>)?.data?.copy(isLoading = false)
                data?.let {
                    viewModel._lessonsUiState.postValue(it)
                }
            }
            is RequestResult.Loading -> {
            }
            is RequestResult.Error -> {
                viewModel._lessonsUiState.postValue(LessonsUiState(null, error = result.error.message))
            }
            else -> {
                viewModel._lessonsUiState.postValue(LessonsUiState(null, error = "Something went wrong"))
            }
        }
    }
}
