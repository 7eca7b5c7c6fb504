/*
 * Requests one uploaded file of a course and wraps the reply in a single-item Flow of
 * RequestResult; invoke passes the API call to fetchUploadFlow, which performs it on collection.
 */
package app.assignment.usecase

import app.assignment.api.AssignmentApi
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AssignmentSubmissionTabUseCase(private val assignmentRepoI: AssignmentApi) {



    private suspend fun fetchUploadFlow(block : suspend () -> UploadFile): Flow<RequestResult<UploadFile>> {
        return flow {
            try {
                val response = block()
                // A reply whose data is null counts as failure, so collectors see Error with a "no
                // data" message rather than Success.
                emit(
                    if (response.data != null) {
                        RequestResult.Success(response)
                    } else {
                        RequestResult.Error(Exception("no data"))
                    }
                )
            } catch (e: Exception) {
                emit(RequestResult.Error(e))
            }
        }

    }

    suspend operator fun invoke(courseId : String,
                                fileId: String): Flow<RequestResult<UploadFile>> = fetchUploadFlow {
        assignmentRepoI.getUploadFile(
            courseId,fileId
        ) }
}
