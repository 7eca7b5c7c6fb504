/*
 * Groups student-side calls outside the core profile: target choice and target families,
 * previous-year paper targets, callback requests, class schedules, module notes and their images,
 * saved notes, blocking, entity reports, curriculum downloads and module registration. All methods
 * suspend, so each returns the decoded body or throws on a failed request. Several routes carry
 * more than one method that differ only in body, query set or HTTP verb. Paths with a leading
 * slash resolve from the host root, while the rest sit under the base URL path.
 */
package app.api

import com.dornerio.tbapp.models.common.DeleteTargetResponse
import com.dornerio.tbapp.models.common.PostTargetResponse
import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.models.course.demo.RegisterModuleBody
import com.dornerio.tbapp.models.course.demo.RegisterModuleResponse
import com.dornerio.tbapp.models.velviRa.DownloadCurriculumPostEventResponse
import com.dornerio.tbapp.models.velviRa.RequestCallbackStatusResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse.GetUserModuleNotesResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.PostUserModuleNotesBody
import com.dornerio.tbapp.models.courseVideo.notes.models.PostUserModulesResponse.PostUserModuleNotesResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import com.dornerio.tbapp.models.courseVideo.reportVideo.PostReportBody
import com.dornerio.tbapp.models.courseVideo.reportVideo.PostReportResponse.PostReportResponse
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.models.students.blockedStudents.BlockedUsersResponse
import com.dornerio.tbapp.models.suggestedTargets.SuggestedTargetsResponse
import com.dornerio.tbapp.models.targetFamilyResponse.TargetFamilyDetailsResponse
import com.dornerio.tbapp.models.testbookSelect.RequestACallWithCourseId
import com.dornerio.tbapp.models.testbookSelect.RequestCallbackRequestModel
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import com.dornerio.tbapp.models.testbookSelect.reqCall.req.RequestACallBody
import com.dornerio.tbapp.models.testbookSelect.reqCall.response.CommonResponseWithMessageOnly
import com.dornerio.tbapp.models.vault.savedNotes.SavedNotes
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface StudentMiscApi {
    /**
     * Reads the targets route that addTargets and deleteTargets write, scoped by superGroupId.
     */
    @GET("/api/v1/students/targets")
    suspend fun getCydeFen(
        @Query("__projection") projection: String,
        @Query("superGroupId") superGroupId: String
    ): CydeFenResponse

    /**
     * The dashboard variant below takes the same argument and returns the same type from a
     * sub-path.
     */
    @GET("/api/v1/students/suggested-targets")
    suspend fun getSuggestedTargets(@Query("targetSuperGroupIds") targetSuperGroupIds: String): SuggestedTargetsResponse

    @GET("/api/v1/students/suggested-targets/dashboard")
    suspend fun getSuggestedTargetsDashboard(@Query("targetSuperGroupIds") targetSuperGroupIds: String): SuggestedTargetsResponse

    /**
     * Defaults let a caller omit both values, with pageType set to "pyp". getTargetSuperGroup
     * queries the same route by targetId alone.
     */
    @GET("/api/v1/target-family-details")
    suspend fun getTargetSuperGroupResponse(
        @Query("__projection") projection: String = "",
        @Query("pageType") pageType: String = "pyp"
    ): TargetSuperGroupResponse

    /** The target family (super group) of one target. */
    @GET("/api/v1/target-family-details")
    suspend fun getTargetSuperGroup(@Query("targetId") targetId: String): TargetSuperGroupResponse


    /**
     * Lists previous-year-paper targets for one super group given in the path. getPyqTargetsByGoal
     * pages the goal-scoped list with skip and limit instead.
     */
    @GET("/api/v1/previous-year-papers/{tsgid}/targets")
    suspend fun getPyqTargetsBySuperGroup(@Path("tsgid") tsgid: String): SuperGroupTargets_PyPResponse

    @GET("/api/v1/previous-year-papers/goal/{gid}/targets")
    suspend fun getPyqTargetsByGoal(
        @Path("gid") gid: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): SuperGroupTargets_PyPResponse

    @GET("/api/v1/students/target-family-details")
    suspend fun getTargetFamilyDetails(
        @Query("__projection") projection: String,
        @Query("showAllResults") showAllResults: Boolean
    ): TargetFamilyDetailsResponse

    /**
     * GET on the callback route, with the course id in the path, reads the request status. The
     * POSTs below create a request.
     */
    @GET("api/v1/classes/request-callback/{courseId}")
    suspend fun getRequestCallbackStatus(@Path("courseId") courseId: String): RequestCallbackStatusResponse

    /**
     * The three POSTs share one route and differ only by body type and by whether an action query
     * is sent; requestCallback sends none.
     */
    @POST("api/v1/classes/request-callback")
    suspend fun requestCallbackWithCourse(
        @Body body: RequestACallWithCourseId,
        @Query("action") action: String
    ): CommonResponseWithMessageOnly

    @POST("api/v1/classes/request-callback")
    suspend fun requestCallback(
        @Body body: RequestACallBody
    ): CommonResponseWithMessageOnly

    @POST("api/v1/classes/request-callback")
    suspend fun requestCallbackByModel(
        @Body body: RequestCallbackRequestModel,
        @Query("action") action: String
    ): CommonResponseWithMessageOnly

    /**
     * The schedule window is bounded by modulesFrom and modulesTo, passed as query strings.
     * getClassScheduleByClass uses the same route, adds classId and a projection, and omits
     * isSkillCourse.
     */
    @GET("api/v1/students/me/class-schedule")
    suspend fun getClassSchedule(
        @Query("modulesFrom") modulesFrom: String,
        @Query("modulesTo") modulesTo: String,
        @Query("supportsLesson") supportsLesson: Boolean,
        @Query("isSkillCourse") isSkillCourse: Boolean
    ): DailyScheduleClassResponse

    @GET("api/v1/students/me/class-schedule")
    suspend fun getClassScheduleByClass(
        @Query("modulesFrom") modulesFrom: String,
        @Query("modulesTo") modulesTo: String,
        @Query("classId") classId: String, //get only modules associated with a single class
        @Query("supportsLesson") supportsLesson: Boolean,
        @Query("__projection") projection: String
    ): DailyScheduleClassResponse

    /**
     * postModuleNotes and getModuleNotes read and write notes on the same eId route. The body is
     * serialized by the registered converter.
     */
    @POST("api/v1/students/me/entity/{eId}/moduleNotes")
    suspend fun postModuleNotes(
        @Body requestBody: PostUserModuleNotesBody,
        @Path("eId") eId: String
    ): PostUserModuleNotesResponse

    @GET("api/v1/students/me/entity/{eId}/moduleNotes")
    suspend fun getModuleNotes(
        @Path("eId") eId: String
    ): GetUserModuleNotesResponse

    @Multipart
    @POST("/api/v2/entity-report/upload-image")
    suspend fun uploadEntityReportImage(@Part image: MultipartBody.Part?): UploadImageResponse

    /**
     * Same upload shape as uploadEntityReportImage, under the module notes route.
     */
    @Multipart
    @POST("/api/v1/students/me/moduleNotes/uploadImage")
    suspend fun uploadModuleNotesImage(@Part image: MultipartBody.Part?): UploadImageResponse

    /**
     * Paged by skip and limit, with a projection supplied by the caller.
     */
    @GET("api/v1/students/me/library/module-notes")
    suspend fun getSavedNotes(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("__projection") projection: String
    ): SavedNotes

    /**
     * addTargets and deleteTargets share this route and differ only by verb. ids is sent as a
     * single query value, and the DELETE carries no body.
     */
    @POST("api/v1/students/targets")
    suspend fun addTargets(
        @Query("ids") ids: String
    ): PostTargetResponse

    @DELETE("api/v1/students/targets")
    suspend fun deleteTargets(
        @Query("ids") ids: String
    ): DeleteTargetResponse

    /**
     * blockFrom defaults to "chat". blockUser sends the same pair to the block route with POST,
     * and getBlockedUsers reads that route with GET.
     */
    @PUT("api/v2/students/remove-block")
    suspend fun unlockUser(
        @Query("blockSid") blockSid: String,
        @Query("blockFrom") blockFrom: String = "chat"
    ): CommonResponseWithMessageOnly

    @GET("api/v2/students/block")
    suspend fun getBlockedUsers(): BlockedUsersResponse

    @POST("api/v2/students/block")
    suspend fun blockUser(
        @Query("blockSid") blockSid: String,
        @Query("blockFrom") blockFrom: String = "chat"
    ): CommonResponseWithMessageOnly

    /**
     * Posts to the entity-report root that uploadEntityReportImage extends with upload-image.
     */
    @POST("/api/v2/entity-report")
    suspend fun postEntityReport(
        @Body body: PostReportBody
    ): PostReportResponse

    /**
     * POST with courseId in the path, pdfType as a query parameter and no body.
     */
    @POST("api/v1/download-curriculum/{courseId}")
    suspend fun downloadCurriculum(
        @Path("courseId") courseId: String, @Query(
            "pdfType"
        )
        pdfType: String
    ): DownloadCurriculumPostEventResponse

    @POST("api/v2/students/module-register")
    suspend fun registerModule(
        @Body registerModuleBody: RegisterModuleBody
    ): RegisterModuleResponse

    /**
     * Same route as StudentApi.getAsyncStudentPass and getStudentPassDetails, here without a
     * projection.
     */
    @GET("api/v2/students/me/pass-details")
    suspend fun getPassDetails(): UserPassDetailsData
}
