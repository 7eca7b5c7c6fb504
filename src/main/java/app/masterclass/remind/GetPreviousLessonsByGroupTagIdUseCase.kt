/*
 * Wraps the shared lessons fetch in a cold Flow for the landing screen. It asks for a grouping
 * tag's lessons with only an end date, emits them as the suggested lessons of a landing UI state,
 * and turns any failure into an Error.
 */
package app.masterclass.remind

import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import masterclass.landing.MasterclassLandingUiState

/**
 * The lessons of a grouping tag up to the given date, for the landing screen's suggested list.
 */
class GetPreviousLessonsByGroupTagIdUseCase(
    private val getMasterclassLessonsUseCase: GetMasterclassLessonsUseCase
) {

    fun getPreviousLessons(
        groupingTagId: String?,
        currentDate: String
    ): Flow<RequestResult<MasterclassLandingUiState>> {
        // Nothing runs until the flow is collected, and each collection fetches again.
        return flow {
            val response = getMasterclassLessonsUseCase(groupTagId = groupingTagId, endDate = currentDate)
            // Widened to RequestResult so that this Success and the Error emitted in catch share
            // one element type; a null response gives null suggested lessons.
            emit(RequestResult.Success(MasterclassLandingUiState(suggestedLessons = response?.lessons)) as RequestResult<MasterclassLandingUiState>)
        }.catch {
            emit(RequestResult.Error(it))
        }
    }
}
