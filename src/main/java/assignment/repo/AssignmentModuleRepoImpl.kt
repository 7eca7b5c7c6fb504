/*
 * Implements the assignment repository by passing each call to a Retrofit service built from the
 * inherited retrofit instance, with every method run on ioDispatcher through withContext. Most
 * methods return the service result as it is. The upload turns the HTTP status into a success
 * flag, and the dashboard call goes through safeAsync and is awaited.
 */
package assignment.repo

import app.assignment.api.AssignmentApi
import assignment.network.AssignmentApi as AssignmentService
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.select.assignmentModule.data.model.AssignmentFileRequestBody
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadCompleteResponse
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class AssignmentModuleRepoImpl : BaseRepository(), AssignmentApi {
    /**
     * Built once per repository instance, so every method uses the same service object.
     */
    private val service = retrofit.create(
        AssignmentService::class.java
    )

    override suspend fun getCourseModules(
        courseId: String,
        moduleId: String
    ) = withContext(ioDispatcher) {
        // The service names differ here: courseId is sent as classId and moduleId as assignmentId.
        service.getCourseModule(
            classId = courseId,
            assignmentId = moduleId
        )
    }

    /**
     * The part is sent to the upload URL; filePath (the file's name) is not used.
     */
    override suspend fun uploadAssignmentFile(url: String, filePath: String,part: MultipartBody.Part) = withContext(ioDispatcher) {
        val call = service.uploadFile(
            url = url,
            videoFile= part
        )
        // Only the status code is read: 200 or 204 gives true, while 301 or 404 gives false.
        UploadCompleteResponse(call.code() in 200..299)
    }

    override suspend fun getSelvoLiaDashboard(courseId: String) = withContext(ioDispatcher) {
        // The deferred result from safeAsync is awaited inside withContext, so the caller gets the
        // finished value.
        val assignmentProgress = safeAsync { service.getSelvoLiaDashboard(courseId) }
        assignmentProgress.await()
    }

    override suspend fun getUploadFile(
        assignmentId: String,
        courseId: String
    ) = withContext(ioDispatcher) {
        // courseId is sent to the service as parentId, here and in the summary and submit calls.
        service.getUploadAssignmentLinks(
            assignmentId = assignmentId,
            parentId = courseId
        )
    }

    override suspend fun getAssignmentSummary(
        courseId: String,
        assignmentId: String
    ) = withContext(ioDispatcher) {
        service.getAssignmentSummary(
            assignmentId = assignmentId,
            parentId = courseId
        )
    }

    /**
     * Records a file already uploaded elsewhere, by its URL, the comment and its name, against
     * the assignment.
     */
    override suspend fun submitAssignmentFile(
        courseId: String,
        assignmentId: String,
        resource: String,
        comment: String,
        fileName: String
    ) = withContext(ioDispatcher) {
        // Built from the caller's resource, comment and fileName, then posted as the request body.
        val fileModel = AssignmentFileRequestBody(
            resource = resource,
            comment = comment,
            fileName = fileName
        )
        service.postFileToTbServer(
            assignmentId = assignmentId,
            body = fileModel,
            parentId = courseId
        )
    }
}
