/*
 * Declares the HTTP endpoints that Retrofit turns into calls for slugs, courses, dashboard data,
 * the student profile and click events. Most methods are suspend functions that return the decoded
 * body, while getHamburgerMenu hands back an RxJava Single of the raw Response. Paths that start
 * with "/" resolve from the host root, and the others resolve against the base URL's path. A @Url
 * argument replaces the base URL entirely. Several methods each update one field of the student
 * record through separate PUTs on the same path.
 */
package app.api

import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.common.appLinks.GetIDsFromSlugBody
import com.dornerio.tbapp.models.common.appLinks.GetIDsFromSlugResponse
import com.dornerio.tbapp.models.course.ClassesSlugDetails
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.access.CourseAccessData
import com.dornerio.tbapp.models.dashboard.ProductNumbers
import com.dornerio.tbapp.models.dashboard.QABEventPostBody
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.dashboard.userTargets.GetUserTargetsResponse
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson
import com.dornerio.tbapp.models.events.StudentCurrentGoalData
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.PostClickEventBody
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons.MasterclassLessonsResponse
import com.dornerio.tbapp.models.pyppdf.PypPdfEntityDeeplinkResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.testbookSelect.response.EmptyResponse
import io.reactivex.Single
import query.EnrollmentStatusQuery
import query.StudentCurrentGoalQuery
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.ArrayList

interface ApiService {

    /**
     * Sends the requested types as a single query value; a non-2xx status surfaces as an exception
     * from the suspend call rather than as a return value.
     */
    @GET("api/v2/slug/fetch")
    suspend fun fetchSlugDetails(
            @Query("types") types: String,
    ): ClassesSlugDetails

    /**
     * The type=entityCount filter is fixed inside the path string, so callers pass no arguments.
     */
    @GET("api/v1/common/data?type=entityCount")
    suspend fun getProductNumbers(): ProductNumbers

    /**
     * skip and limit page through the lessons of the chosen lessonType and ongoing state; for
     * example, skip=20 with limit=10 asks for the third page of ten.
     */
    @GET("/api/v1/mclass-series/lessons")
    suspend fun getMasterclassLessons(@Query("lessonType") lessonType: String,
        @Query("isOngoing") isOngoing: Boolean,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int): MasterclassLessonsResponse

    /*
    * Hamburger header api
    */

    @GET("api/v1/hamburger-menu")
    fun getHamburgerMenu(): Single<Response<HamburgerDataResponse>>

    /**
     * The list is serialized as the JSON request body by the configured converter, so several
     * slugs can be resolved in one request.
     */
    @POST("/api/v1/common/ids")
    suspend fun getIdsFromSlugs(@Body idBody: ArrayList<GetIDsFromSlugBody>): GetIDsFromSlugResponse

    /**
     * Reads the same product path as getCourseAccessData, but without a projection and without the
     * BaseResponse wrapper.
     */
    @GET("api/v2_1/products/{courseId}")
    suspend fun getCourse(@Path("courseId") courseId: String): CourseResponse

    /**
     * Sends refLink as a query parameter on a PUT with no body. With no return type, the response
     * body is not decoded, and a failing status still throws.
     */
    @PUT("/api/v1/students/me")
    suspend fun updateRefLink(@Query("refLink") ref: String)

    /**
     * The projection defaults to the value held by StudentCurrentGoalQuery.instance, so callers
     * usually rely on the default to select the returned fields.
     */
    @GET("/api/v2/students/me")
    suspend fun getStudentCurrentGoal(
        @Query("__projection") projection: String = StudentCurrentGoalQuery.instance.value
    ): BaseResponse<StudentCurrentGoalData>

    @GET("/api/v1/qab")
    suspend fun getQab(): BaseResponse<QABResponse>

    /**
     * A null fcmId drops the query parameter, so the PUT goes out with no value to update.
     */
    @PUT("/api/v2/students/me")
    suspend fun updateFcmId(@Query("fcmId") fcmId: String?)

    /**
     * As with updateFcmId, a null fbAppId removes the parameter from the URL.
     */
    @PUT("/api/v2/students/me")
    suspend fun updateFbAppId(@Query("fbAppId") fbAppId: String?)

    /**
     * Unlike the neighbouring profile PUTs, this one decodes a response, and the Boolean is sent
     * as the text true or false.
     */
    @PUT("/api/v2/students/me")
    suspend fun updateWeldeZo(
            @Query("globalWeldeZo") globalWeldeZo: Boolean
    ): EventSuccessSimpleGson

    /**
     * This method is neither suspend nor wrapped in Single, so the registered call adapter must
     * produce PostResponseBody directly. A null classId is rejected by Retrofit when the request
     * is built, because path values must be non-null.
     */
    @POST("/api/v1/classes/{classId}/summary")
    fun postClassSummary(@Path("classId") classId: String?): @JvmSuppressWildcards PostResponseBody

    @GET("/api/v1/students/targets/dashboard")
    suspend fun getUserTargets(): BaseResponse<GetUserTargetsResponse>

    /**
     * Reads the same product path as getCourse, with the fields chosen by a projection that
     * defaults to EnrollmentStatusQuery.query().
     */
    @GET("api/v2_1/products/{courseId}")
    suspend fun getCourseAccessData(
            @Path("courseId") courseId: String,
            @Query("__projection") projection: String = EnrollmentStatusQuery.query()
    ): BaseResponse<CourseAccessData>

    @GET("api/v1/pdf/{pdfId}/promo")
    suspend fun getPdfPromo(
            @Path("pdfId") pdfId: String,
            @Query("entityType") entityType: String
    ): PypPdfEntityDeeplinkResponse

    /**
     * The caller supplies the full URL, which replaces the base URL. The type parameter defaults
     * to cta-click and is appended as a query parameter alongside the JSON body.
     */
    @POST
    suspend fun postQABClickedEvent(@Url url: String,
                                   @Query("type") type: String = "cta-click",
                                   @Body qabEventPostBody: QABEventPostBody
    ): EmptyResponse

    /**
     * Returns Unit, so only a failing status is observed, as an exception. The type parameter
     * defaults to cta-click, as in postQABClickedEvent.
     */
    @POST("api/v1/events")
    suspend fun postEntityClick(
            @Query("type") postType: String = "cta-click",
            @Body postClickEventBody: PostClickEventBody
    )

}
