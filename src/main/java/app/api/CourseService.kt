/*
 * Declares the Retrofit endpoints for courses and classes: progress, demos, access, enrollment and
 * re-enrollment, search, categories, expired classes, live-stream URLs and announcements. Each
 * method maps to one HTTP call, and its return type decides how the caller runs it: Single for
 * RxJava subscribers, suspend functions for coroutines, and Call for the announcements request.
 * Several endpoints are declared twice on the same path, once as a Single and once as a suspend
 * function or with a different body model. Such pairs give callers a choice of calling style, not
 * a different resource. Relative paths resolve against the Retrofit base URL, while the
 * announcements path starts with a slash and so resolves from the host root.
 */
package app.api

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.models.course.PostCourseEnrollmentRequestBody
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.course.enroll.CourseEnrollBody
import com.dornerio.tbapp.models.course.enroll.CourseEnrollResponse
import com.dornerio.tbapp.models.course.enroll.ReenrollResponse
import com.dornerio.tbapp.models.course.search.CourseSearchData
import com.dornerio.tbapp.models.courses.ClassUrlsResponse
import com.dornerio.tbapp.models.dashboard.CourseExamContentList
import com.dornerio.tbapp.models.dashboard.examsCovered.CoveredExamsResponse
import com.dornerio.tbapp.models.ixbeVex.modulesList.ClassProgress
import com.dornerio.tbapp.models.liveVideoStreamPolling.LiveStreamPollingResponse
import com.dornerio.tbapp.models.selvoLia.subjectFilter.UnenrollCourseResponse
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.AllClassesData
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategory
import com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch.OurSuccessfulBatch
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseService {
    /**
     * Same path as getClassProgress below, but returned as a Single, so the request is only sent
     * when something subscribes.
     */
    @GET("api/v2/class/{productId}/student/{studentId}")
    fun observeClassProgress(
        @Path(value = "productId") productId: String,
        @Path(value = "studentId") studentId: String
    ): Single<ClassProgress>

    /**
     * Reads the demo from the products path, while getClassDemo and observeClassDemo read the same
     * CourseDemoResponse model from the classes path.
     */
    @GET("api/v2.2/products/{courseId}/demo")
    suspend fun getProductDemo(
        @Path(value = "courseId") courseId: String
    ): CourseDemoResponse

    /**
     * isCareerPath goes out under the query name isSkillCourse. getClassAccess uses the same path
     * but sends a projection instead of this flag.
     */
    @GET("api/v2/courses/{courseId}/access")
    fun observeCourseAccess(
        @Path(value = "courseId") courseId: String,
        @Query(value = "isSkillCourse") isCareerPath: Boolean,
    ): Single<CourseAccessResponse>

    /**
     * Three methods post to this activity path: this one sends a CourseEnrollBody, while
     * enrollCourse and enrollCourseSilently send a PostCourseEnrollmentRequestBody, and each
     * parses its own response model.
     */
    @POST("api/v2/courses/{courseId}/activity")
    fun postCourseActivity(
        @Path(value = "courseId") courseId: String,
        @Body postCourseEnrollRequest: CourseEnrollBody
    ): Single<CourseEnrollResponse>

    /**
     * A POST with no body, so the course id in the path is the only input.
     */
    @POST("api/v1/classes/{courseId}/reenroll")
    fun reenrollCourse(
        @Path(value = "courseId") courseId: String
    ): Single<ReenrollResponse>

    /**
     * skip is sent as a Long. limit falls back to 10 when the caller omits it, because Kotlin
     * fills in the default before Retrofit builds the query.
     */
    @GET("api/v1/tsg/{targetId}/targets")
    suspend fun examsCoveredDetials(
        @Path(value = "targetId") targetId: String,
        @Query(value = "skip") skip: Long,
        @Query(value = "limit") limit: Int=10
    ): CourseExamContentList

    @GET(value ="api/v2.2/students/me/all_classes")
    suspend fun getAllClasses(
        @Query(value ="__projection") projection: String
    ): AllClassesData


    /**
     * supportsLesson is always sent, as true unless the caller passes false. This is the only
     * result in this interface wrapped in BaseResponse.
     */
    @GET("api/v1/search/course")
    suspend fun getCourseSearchResult(
        @Query("courseId") id: String,
        @Query("term") text: String,
        @Query("__projection") projection: String,
        @Query("language") language: String,
        @Query("supportsLesson") supportsLesson : Boolean = true
    ): BaseResponse<CourseSearchData>



    /**
     * enrollCourse and enrollCourseSilently share the path, body type and result, so they send the
     * same request; any difference lies in how their callers handle the result.
     */
    @POST("api/v2/courses/{courseId}/activity")
    fun enrollCourse(
        @Path(value = "courseId") courseId: String,
        @Body postCourseEnrollRequest: PostCourseEnrollmentRequestBody
    ): Single<Enroll>

    /**
     * skip and limit are Ints here, unlike the Long skip of examsCoveredDetials and
     * getCategoryClasses.
     */
    @GET(value = "api/v1/classes/expired")
    suspend fun getExpiredClasses(
        @Query("targetSuperGroupIds") targetSuperGroupIds: String,
        @Query("__projection") projection: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): OurSuccessfulBatch

    @GET("api/v2/classUrls")
    fun getClassUrls(): Single<ClassUrlsResponse>

    @GET("api/v1/classes/tsg")
    suspend fun getCourseCategory(
        @Query(value = "isSkillCourse") isCareerPath: Boolean,
        @Query("__projection") projection: String
    ): CourseCategory

    @GET("api/v1/entities/{entityID}/m3u8")
    suspend fun getLiveStreamUrl(
        @Path(value = "entityID") entityId: String
    ) : LiveStreamPollingResponse

    /**
     * The suspend counterpart of observeClassDemo on the same path.
     */
    @GET("api/v2.2/classes/{courseId}/demo")
    suspend fun getClassDemo(
        @Path(value = "courseId") courseId: String
    ): CourseDemoResponse

    /**
     * showAllResults has no default, so every caller must state it.
     */
    @GET("api/v1/target-family-details")
    suspend fun getCoveredExams(@Query("showAllResults") showAllResults:Boolean)
    : CoveredExamsResponse

    @POST("api/v2/courses/{courseId}/activity")
    fun enrollCourseSilently(
        @Path(value = "courseId") courseId: String,
        @Body postCourseEnrollRequest: PostCourseEnrollmentRequestBody
    ): Single<Enroll>

    @GET("api/v2.2/classes/{courseId}/demo")
    fun observeClassDemo(
        @Path(value = "courseId") courseId: String
    ): Single<CourseDemoResponse>

    /**
     * skip is a Long, limit an Int. isCareerPath is sent as isSkillCourse, separately from
     * isMivoRa.
     */
    @GET("api/v1/tsg/{courseId}/classes")
    suspend fun getCategoryClasses(
        @Path(value = "courseId") courseId: String,
        @Query("courseType") courseType: String,
        @Query("skip") skip: Long,
        @Query("limit") limit: Int,
        @Query("excludeEnrolled") excludeEnrolled: Boolean,
        @Query("excludeFree") excludeFree: Boolean,
        @Query(value = "__projection") type: String,
        @Query(value="isSkillCourse") isCareerPath: Boolean,
        @Query(value="isMivoRa") isMivoRa : Boolean
    ): CourseCategoriesContent

    /**
     * The suspend counterpart of the access path. projection defaults to an empty string, which
     * Retrofit still sends as an empty __projection value.
     */
    @GET("api/v2/courses/{courseId}/access")
    suspend fun getClassAccess(
        @Path(value = "courseId") courseId: String,
        @Query(value = "__projection") projection: String = ""
    ): CourseAccessResponse

    /**
     * Same products path as ProductService.getCourse, but returned as a Single and sent without
     * query parameters.
     */
    @GET("api/v2_1/products/{courseId}")
    fun observeCourseProduct(
        @Path(value = "courseId") courseId: String
    ): Single<CourseResponse>

    /**
     * Like reenrollCourse, a POST with no body, where only the path carries the course id.
     */
    @POST("api/v1/classes/{courseId}/unenroll")
    suspend fun unenrollCourse(
        @Path(value = "courseId") courseId: String
    ): UnenrollCourseResponse


    /**
     * The suspend counterpart of observeClassProgress on the same path.
     */
    @GET("api/v2/class/{productId}/student/{studentId}")
    suspend fun getClassProgress(
        @Path(value = "productId") productId: String,
        @Path(value = "studentId") studentId: String
    ): ClassProgress

    /** The course's announcements; the docId is the course id in the "classes" collection. */
    @GET("/api/v1/gen-announcements")
    fun getCourseAnnouncements(
        @Query("docId") courseId: String,
        @Query("collection") collection: String = "classes"
    ): Call<GetAnnouncementsResponse>
}
