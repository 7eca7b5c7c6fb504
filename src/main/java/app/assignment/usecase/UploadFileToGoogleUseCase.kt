/*
 * Wraps one AssignmentApi upload in a cold Flow that emits a single RequestResult, Success with an
 * empty string when the response's success flag is true and Error otherwise. The upload runs only
 * when the flow is collected, and again on each collection.
 */
package app.assignment.usecase

import app.assignment.api.AssignmentApi
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadCompleteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

class UploadFileToGoogleUseCase(
    private val assignmentRepoI: AssignmentApi
) {

    suspend fun uploadFile(
        id: String,
        key: String,
        file: MultipartBody.Part
    ): Flow<RequestResult<Any>> = buildUploadFlow {
        assignmentRepoI.uploadAssignmentFile(id, key, file)
    }

    private suspend fun buildUploadFlow(serviceCall: suspend () -> UploadCompleteResponse): Flow<RequestResult<Any>> = flow {
        try {
            val response = serviceCall()

            // A completed call can still fail. A false success flag becomes an Error with a fixed
            // message instead of a Success.
            val result: RequestResult<Any> = if (response.success)
                RequestResult.Success("")
            else
                RequestResult.Error(Throwable("Uploading Failed"))
            emit(result)
        } catch (e: Exception) {
            // Network or parsing exceptions become an Error value rather than being thrown to the
            // collector.
            emit(RequestResult.Error(e))
        }
    }
}
