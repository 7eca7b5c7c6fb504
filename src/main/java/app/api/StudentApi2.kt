/*
 * Declares the suspend Retrofit endpoints for student-facing data: skill-academy ordering,
 * super-group banners and categories, program and course lists, course details and activity, lead
 * posting, unenrollment, scholarship surveys and tests, and pending EMIs. Each call runs when
 * invoked and throws on an HTTP failure. Many parameters have Kotlin defaults, so callers pass
 * only what differs. Nullable parameters left at null are omitted from the URL. Two paths here are
 * each shared by two methods that expect different response shapes.
 */
package app.api

import com.dornerio.tbapp.models.testbookSelect.lead.SkillLeadBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.customGroups.CustomGroupsResponse
import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.models.scholarshipTest.marketing.ScholarshipTestMarketing
import com.dornerio.tbapp.models.scholarshipTest.survey.ScholarshipPostSurveyResponse
import com.dornerio.tbapp.models.scholarshipTest.survey.ScholarshipSurvey
import com.dornerio.tbapp.models.scholarshipTest.survey.SurveyAnswersItem
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse
import com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails.TargetSuperGroupCategoryPageResponse
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoriesContent
import com.dornerio.tbapp.models.testbookSelect.response.EmptyResponse
import com.dornerio.tbapp.models.testbookSelect.response.EnrollCourseDetails
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.models.testbookSelect.response.SkillLandingResponse
import com.dornerio.tbapp.models.testbookSelect.response.StudentClassResponse
import com.dornerio.tbapp.models.testbookSelect.response.DalteViaDetails
import com.dornerio.tbapp.models.testbookSelect.response.SkillLandingPageOrderData as CalveDexConfiguration
import query.MivoRaQuery
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StudentApi2 {

    /**
     * The default projection is computed from MivoRaQuery on each call that omits it. The
     * same path is also read by getSkillLanding, with a different response type.
     */
    @GET("api/v1/skill-academy/order")
    suspend fun getCalveDexConfiguration(@Query("__projection") projection:String = MivoRaQuery.query()): BaseResponse<CalveDexConfiguration>

    /**
     * Leading-slash paths, like this one, resolve from the host root rather than under the base
     * URL's path.
     */
    @GET("/api/v1/common/data")
    suspend fun getCommonData(@Query("type") type: String): SuperGroupBannerResponse

    @GET("/api/v1/super-category")
    suspend fun getSuperCategory(@Query("targetSuperGroupId") targetSuperGroupId: String): TargetSuperGroupCategoryPageResponse

    /**
     * skip is the only parameter without a default, so each caller must give the page offset.
     * limit defaults to 100. courseType, isTsgRequired and isTestDashboard are sent only when they
     * are non-null.
     */
    @GET("api/v1/tsg/classes")
    suspend fun getAllPrograms(
        @Query("courseType") courseType: String? = null,
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("skip") skip: Long,
        @Query("limit") limit: Int = 100,
        @Query("excludeEnrolled") excludeEnrolled: Boolean = false,
        @Query("excludeFree") excludeFree: Boolean = false,
        @Query("__projection") projection: String = "",
        @Query("isMivoRa") isMivoRa: Boolean = false,
        @Query("isTsgRequired") isTsgRequired: Boolean? = null,
        @Query("isTestDashboard") isTestDashboard: Boolean? = null
    ): CourseCategoriesContent

    /**
     * postSkillLead posts to this same path, as does PassApi.postLeadForGoal. This method sends
     * the full PostLeadBody.
     */
    @POST("api/v1/leads")
    suspend fun postLead(
        @Body postLeadBody: PostLeadBody,
    ): Enroll

    /** The skill-course lead form's lead: the mobile number alone. */
    @POST("api/v1/leads")
    suspend fun postSkillLead(@Body body: SkillLeadBundle): Enroll

    /**
     * getToastCourses reads the same path but requires all of its arguments. Here every argument
     * has a default, with sorting by lastActivity and a page of up to 100.
     */
    @GET("api/v2/classes/toast")
    suspend fun getMyEnrolledCoursesV2(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100,
        @Query("goalIds") goalIds: String = "",
        @Query("sortBy") sortBy: String = "lastActivity",
        @Query("customTagIds") customTagIds: String = "",
        @Query("courseLanguages") courseLanguages: String = "",
        @Query("__projection") projection: String = ""
    ): EnrollCourseDetails

    /**
     * This is the same path as CourseApi2.getCourses, but skip and limit are typed as Int here.
     * notEnrolled defaults to true, so by default the list leaves out enrolled courses.
     */
    @GET("api/v2.1/classes")
    suspend fun getAllCoursesV2(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 10,
        @Query("goalIds") goalIds: String = "",
        @Query("notEnrolled") notEnrolled: Boolean = true,
        @Query("customTagIds") customTagIds: String = "",
        @Query("courseLanguages") courseLanguages: String = "",
        @Query("__projection") projection: String = ""
    ): DalteViaDetails

    /**
     * courseId fills the path segment. The three query values have no defaults and must all be
     * given.
     */
    @GET("api/v2_1/products/{courseId}")
    suspend fun getCourseDetails(
        @Path("courseId") courseId: String,
        @Query("facultyVideos") facultyVideos: Boolean,
        @Query("__projection") projection: String,
        @Query("isSkillCourse") isSkillCourse: Boolean
    ): CourseResponse

    @GET("api/v1/classes/toast")
    suspend fun getMyClasses(@Query("__projection") projection: String): MyClassesResponse

    @GET("api/v1/superGroup/{tsgid}/customGroups")
    suspend fun getCustomGroups(
            @Path("tsgid") tsgid: String,
            @Query("__projection") projection: String
    ): CustomGroupsResponse

    /**
     * cid is substituted into the path, and the StudentClassResponse is serialized as the request
     * body.
     */
    @POST("api/v1/courses/{cid}/activity")
    suspend fun postCourseActivity(
        @Path("cid") cid: String,
        @Body studentClassResponse: StudentClassResponse,
    ): BaseResponse<EmptyResponse>

    /**
     * The Kotlin parameter courseId is bound to the {cid} path placeholder.
     */
    @POST("api/v1/classes/{cid}/unenroll")
    suspend fun unenrollClass(
        @Path("cid") courseId: String,
    ): BaseResponse<EmptyResponse>

    /**
     * By default the form is requested for the scholarships collection with type scholarshipTest,
     * so callers usually pass only a projection.
     */
    @GET("api/v1/feedback-form")
    suspend fun getScholarshipSurveyData(
        @Query("collection") collection: String = "scholarships",
        @Query("type") type: String = "scholarshipTest",
        @Query("__projection") projection: String = ""
    ): ScholarshipSurvey

    /**
     * docId travels as a query parameter, while the answers list is serialized as the JSON body.
     */
    @POST("/api/v1/feedback/scholarship")
    suspend fun postScholarshipSurvey(
        @Query("docId") docId: String,
        @Body postSurveyOutput: ArrayList<SurveyAnswersItem>
    ): ScholarshipPostSurveyResponse


    @GET("/api/v1/scholarship/{scholarshipId}")
    suspend fun getScholarshipTestDetail(
        @Path("scholarshipId") scholarshipId: String,
        @Query("__projection") projection: String = ""
    ): ScholarshipTestMarketing

    /**
     * Every filter defaults to an empty string, so a caller can set only tsgId or only goalId.
     */
    @GET("api/v1/tests/scholarship")
    suspend fun getScholarshipTest(
            @Query("tsgId") tsgId: String = "",
            @Query("__projection") projection: String = "",
            @Query("servesFrom") servesFrom: String = "",
            @Query("goalId") goalId: String = ""
    ): ScholarshipTest

    /**
     * limit defaults to 4, and pid, coupon and projection default to empty strings.
     */
    @GET("/api/v1/student/emis")
    suspend fun getPendingEmi(
        @Query("pid") pId: String = "",
        @Query("limit") limit: Int = 4,
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("coupon") coupon: String = "",
        @Query("__projection") projection: String = ""
    ): InstalmentResponse

    /**
     * No parameter has a default here, unlike getMyEnrolledCoursesV2 on the same path. The reply
     * is parsed as MyClassesResponse, the same type getMyClasses returns.
     */
    @GET("api/v2/classes/toast")
    suspend fun getToastCourses(
        @Query("courseType") courseType: String,
        @Query("__projection") projection: String,
        @Query("isSkillCourse") isSkillCourse: Boolean,
        @Query("goalIds") goalIds: String,
        @Query("sortBy") sortBy: String,
        @Query("includeSkillCourse") includeSkillCourse: Boolean
    ): MyClassesResponse

    /**
     * This is the same path as getCalveDexConfiguration, but it sends no projection.
     */
    @GET("api/v1/skill-academy/order")
    suspend fun getSkillLanding():SkillLandingResponse
}
