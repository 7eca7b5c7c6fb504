/*
 * Loads the summary of one course module and emits it once as a RequestResult Flow; invoke hands
 * the API call to fetchSummaryFlow, which runs it when the flow is collected.
 */
package app.assignment.usecase

import app.assignment.api.AssignmentApi
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.summary.AssignmentSummary
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AssignmentSummaryUseCase(private val assignmentRepoI: AssignmentApi) {




    private suspend fun fetchSummaryFlow(block : suspend () -> AssignmentSummary): Flow<RequestResult<Any>> {
        return flow {
            try {
                val response = block()
                // Success is held back 500 ms after the reply arrives; errors thrown by the call
                // are emitted without this pause.
                delay(500)
                emit(RequestResult.Success(response))
            } catch (e: Exception) {
                emit(RequestResult.Error(e))
            }
        }

    }

    suspend operator fun invoke(courseId : String,
                                moduleId: String): Flow<RequestResult<Any>> = fetchSummaryFlow {
        assignmentRepoI.getAssignmentSummary(
            courseId,moduleId
        ) }
}
