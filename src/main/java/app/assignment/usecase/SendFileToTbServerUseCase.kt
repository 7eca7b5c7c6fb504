/*
 * Uploads an assignment file through the API and wraps the reply in a flow of RequestResult.
 * invoke passes the call as a lambda to sendFileToTbServer, which runs it only when the flow is
 * collected.
 */
package app.assignment.usecase

import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.submitModel.SubmitFileModel
import app.assignment.api.AssignmentApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendFileToTbServerUseCase(private val assignmentRepo: AssignmentApi) {

    private suspend fun sendFileToTbServer(l: suspend () -> SubmitFileModel): Flow<RequestResult<*>> {
        return flow {
            try {
                val data = l.invoke()
                // Only an explicit true counts as success; false or a null flag both emit an Error
                // with the fixed message "Uploading Failed".
                if(data.success == true){
                    emit(RequestResult.Success(data))
                }else{
                    emit(RequestResult.Error<Any>(Throwable("Uploading Failed")))
                }
            } catch (e: Exception) {
                emit(
                    RequestResult.Error<Any>(e)
                )
            }
        }
    }

    /**
     * All arguments pass through unchanged, a null one as an empty string, and each collection of the flow sends
     * the request again.
     */
    suspend fun invoke(courseId : String?, moduleId : String?, assignmentId : String?, fileName : String?,fileType: String?
                         )
            = sendFileToTbServer { assignmentRepo.submitAssignmentFile(courseId.orEmpty(), moduleId.orEmpty(), assignmentId.orEmpty(), fileName.orEmpty(), fileType.orEmpty()) }
}
