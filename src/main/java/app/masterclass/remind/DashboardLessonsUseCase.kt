/*
 * Wraps one call to the shared lessons use case in a cold flow that emits a single Success holding
 * the returned lessons, or a single Error if the call throws. Nothing runs until the flow is
 * collected, and each collection sends a new request.
 */
package app.masterclass.remind

import app.masterclass.dashboard.LessonsUiState
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonsResponse
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DashboardLessonsUseCase(
    private val getMasterclassLessonsUseCase: GetMasterclassLessonsUseCase
) {

    suspend fun getDashboardLessonsByGroupTagId(
        groupTagId : String?,
        fromDate: String,
        toDate: String,
        pageSize: Int = 2
    ): Flow<RequestResult<LessonsUiState>> {
        return flow {
            val response: MasterclassUILessonsResponse? = getMasterclassLessonsUseCase(
                groupTagId = groupTagId,
                startDate = fromDate,
                endDate = toDate,
                pageSize = pageSize
            )
            // A null response still gives a Success, with lessons set to null rather than an empty
            // list.
            val result = RequestResult.Success(LessonsUiState(lessons = response?.lessons))
            emit(result as RequestResult<LessonsUiState>)
        }.catch {
            // Only exceptions from the request upstream land here; the thrown exception is passed
            // on unchanged inside the Error.
            emit(RequestResult.Error(it))
        }
    }

    companion object {
        const val LESSON_LIMIT = 8
    }

}
