/*
 * Declares the Retrofit endpoints for assignment work: reading an assignment summary, fetching
 * upload links, sending a multipart file, recording a submission, plus a class dashboard and a
 * class entity lookup. Every method is a suspend function, so it has to be called from a
 * coroutine. All but uploadFile return the converted body directly, which means a non-2xx reply
 * surfaces as a thrown HttpException instead of a value.
 */
package assignment.network

import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.selvoLia.SelvoLiaDashboardResponse
import com.dornerio.tbapp.select.assignmentModule.data.model.AssignmentFileRequestBody
import com.dornerio.tbapp.select.assignmentModule.data.model.UploadFile
import com.dornerio.tbapp.select.assignmentModule.data.model.submitModel.SubmitFileModel
import com.dornerio.tbapp.select.assignmentModule.data.model.summary.AssignmentSummary
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.MultipartBody
import retrofit2.Response

interface AssignmentApi {
    @GET("/api/v1/assignment/{assignmentId}/summary")
    suspend fun getAssignmentSummary(
        @Path("assignmentId") assignmentId: String? = null,
        @Query("parentId") parentId: String? = null,
        @Query("parentType") parentType: String? = "class"
    ): AssignmentSummary

    @POST("/api/v1/assignment/{assignmentId}/submission")
    suspend fun postFileToTbServer(
        @Path("assignmentId") assignmentId: String? = null,
        @Body body: AssignmentFileRequestBody,
        @Query("parentId") parentId: String? = null,
        @Query("parentType") parentType: String? = "class"
    ): SubmitFileModel

    @Multipart
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @Part videoFile: MultipartBody.Part
    ): Response<Any>

    @GET("/api/v1/assignment/{assignmentId}/upload")
    suspend fun getUploadAssignmentLinks(
        @Path("assignmentId") assignmentId: String,
        @Query("parentId") parentId: String? = null,
        @Query("parentType") parentType: String? = "class"
    ): UploadFile

    /**
     * With no leading slash, this path resolves relative to the base URL's path, whereas the other
     * endpoints resolve from the host root.
     */
    @GET("api/v1/classes/{productId}/dashboard")
    suspend fun getSelvoLiaDashboard(
        @Path("productId") productId: String,
        @Query("supportsLesson") supportsLesson: Boolean = true
    ): SelvoLiaDashboardResponse

    @GET("/api/v1/class/{classId}/entity/{assignmentId}")
    suspend fun getCourseModule(
        @Path("classId") classId: String,
        @Path("assignmentId") assignmentId: String
    ): CourseModuleResponse
}
