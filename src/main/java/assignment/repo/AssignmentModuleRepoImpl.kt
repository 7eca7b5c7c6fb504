package assignment.repo

import assignment.network.AssignmentApi
import assignment.service.AssignmentService
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.select.assignmentModule.data.model.AssignmentFileRequestBody
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadCompleteResponse
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * All calls switch to ioDispatcher, so they are safe to start from the main thread.
 */
class AssignmentModuleRepoImpl : BaseRepository(), AssignmentApi {
    private val service = retrofit.create(
        AssignmentService::class.java
    )

    override suspend fun getAssignmentDetails(
        courseId: String,
        moduleId: String
    ) = withContext(ioDispatcher) {
        service.getCourseModule(
            courseId = courseId,
            moduleId = moduleId
        )
    }

    /**
     * filePath is not used; only the multipart part is sent.
     */
    override suspend fun uploadAssignmentToServer(courseId: String, filePath: String,part: MultipartBody.Part) = withContext(ioDispatcher) {
        val call = service.uploadFile(
            courseId = courseId,
            file= part
        )
        // Any 2xx status counts as success; the response body is ignored.
        UploadCompleteResponse(call.code() in 200..299)
    }

    override suspend fun getAssignmentProgress(courseId: String) = withContext(ioDispatcher) {
        // Wrapped in safeAsync and awaited, so failures go through that wrapper rather than
        // straight out of the service call.
        val assignmentProgress = safeAsync { service.getSelvoLiaDashboard(courseId) }
        assignmentProgress.await()
    }

    override suspend fun getUploadAssignmentLink(
        courseId: String,
        fileExtension: String
    ) = withContext(ioDispatcher) {
        service.getUploadAssignmentLinks(
            courseId = courseId,
            fileExtension = fileExtension
        )
    }

    override suspend fun getAssignmentSummary(
        courseId: String,
        assignmentId: String
    ) = withContext(ioDispatcher) {
        service.getAssignmentSummary(
            courseId = courseId,
            assignmentId = assignmentId
        )
    }

    /**
     * Records a file already uploaded elsewhere, by its CDN and assignment URLs, against the
     * assignment.
     */
    override suspend fun sendFileToTbServer(
        courseId: String,
        assignmentId: String,
        file_name: String,
        cdn_url: String,
        assignment_url: String
    ) = withContext(ioDispatcher) {
        val fileModel = AssignmentFileRequestBody(
            file_name = file_name,
            cdn_url = cdn_url,
            assignment_url = assignment_url
        )
        service.postFileToTbServer(
            courseId = courseId,
            assignmentId = assignmentId,
            fileModel = fileModel
        )
    }
}
