/*
 * Stores the lesson result for one group at position index in the shared groups list, changing
 * that element in place, and posts the whole list to _groupsWithLessons. A success stores its data
 * with isLoading cleared. Every other result, Loading included, stores an "API Failure" error.
 * index must be a valid position in groups.
 */
package masterclass.landing2

import app.masterclass.dashboard.LessonsUiState
import com.dornerio.tbapp.masterclass.v2.models.MasterclassDashboardGroupWithLesson
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class LessonsResultCollector(
    private val groups: List<MasterclassDashboardGroupWithLesson>,
    private val index: Int,
    private val viewModel: MasterclassDashboardViewModel
) : FlowCollector<RequestResult<LessonsUiState>> {
    override suspend fun emit(result: RequestResult<LessonsUiState>) {
        when (result) {
            is RequestResult.Success -> {
                val data = (result as? RequestResult.Success<LessonsUiState>)?.data?.copy(isLoading = false)
                data?.let {
                    groups[index].lessonsUiState = data
                    viewModel._groupsWithLessons.postValue(groups)
                }
            }

            else -> {
                groups[index].lessonsUiState = LessonsUiState(error = "API Failure", isLoading = false)
                viewModel._groupsWithLessons.postValue(groups)
            }
        }
    }
}
