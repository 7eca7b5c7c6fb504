/*
 * Narrows the general lessons use case to a single goal over a date range and emits its result as
 * a LessonsUiState inside a Flow of RequestResult.
 */
package app.masterclass.remind

import app.masterclass.dashboard.LessonsUiState
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetMasterclassLessonsByGoalIdUseCase(getMasterclassLessonsUseCase: GetMasterclassLessonsUseCase) {
    private val useCase = getMasterclassLessonsUseCase

    companion object {}

    /**
     * limit defaults to 2, and fetchType is always passed as an empty string.
     */
    suspend operator fun invoke(
        goalId: String,
        startDate: String,
        endDate: String,
        limit: Int = 2
    ): Flow<RequestResult<LessonsUiState>> {
        return flow {
            val response = useCase(
                fetchType = "",
                goalID = goalId,
                startDate = startDate,
                endDate = endDate,
                limit = limit
            )
            // A null response still emits Success, with a LessonsUiState built from null lessons.
            val lessonsState = LessonsUiState(response?.lessons)
            emit(RequestResult.Success(lessonsState) as RequestResult<LessonsUiState>)
        }.catch {
            emit(RequestResult.Error(it))
        }
    }

}
