/*
 * Declares suspending network calls for a course's modules and dashboard and for one assignment's
 * upload file, summary, file upload and file submission, each returning a parsed response model.
 * Only the four assignment calls take an auth token as an argument.
 */
package app.assignment.api

import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.selvoLia.SelvoLiaDashboardResponse
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadCompleteResponse
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadFile
import com.dornerio.tbapp.select.assignmentModule.data.model.submitModel.SubmitFileModel
import com.dornerio.tbapp.select.assignmentModule.data.model.summary.AssignmentSummary

import okhttp3.MultipartBody

// Assignment Api
interface AssignmentApi {

    suspend fun getCourseModules(
        courseId: String,
        showOfflineExams: String,
    ): CourseModuleResponse

    suspend fun getSelvoLiaDashboard(
        courseId: String
    ): SelvoLiaDashboardResponse

    suspend fun getUploadFile(
        assignmentId: String,
        authToken: String
    ): UploadFile

    suspend fun getAssignmentSummary(
        assignmentId: String,
        authToken: String
    ): AssignmentSummary

    suspend fun submitAssignmentFile(
        assignmentId: String,
        authToken: String,
        fileUrl: String,
        fileName: String,
        contentType: String
    ): SubmitFileModel

    /**
     * The file bytes travel only here, as a multipart part; submitAssignmentFile takes a URL, name
     * and content type instead.
     */
    suspend fun uploadAssignmentFile(
        assignmentId: String,
        authToken: String,
        file: MultipartBody.Part
    ): UploadCompleteResponse
}
