/*
 * Each suspend function becomes one HTTP request when called from a coroutine. Retrofit builds the
 * query, path and body parts from the annotated parameters. The JSON reply is read into the
 * declared return type by whatever converter the Retrofit instance was built with.
 */
package app.api

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.payment.instalment.InstalmentResponse
import com.dornerio.tbapp.models.scholarshipTest.survey.ScholarshipPostSurveyResponse
import com.dornerio.tbapp.models.scholarshipTest.survey.ScholarshipSurvey
import com.dornerio.tbapp.models.scholarshipTest.survey.SurveyAnswersItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the select programs: a course's EMI instalments, its details with or
 * without the timeline, and the scholarship test survey.
 */
interface TBSelectService {

    /**
     * The defaults ask for the first EMI option with no coupon. Retrofit leaves out only null
     * query values, so emiIndex=0 and an empty couponCode are still sent.
     */
    @GET("api/v2/instalment")
    suspend fun getInstalment(
        @Query("productId") productId: String,
        @Query("emiIndex") emiIndex: Int = 0,
        @Query("couponCode") couponCode: String = ""
    ): InstalmentResponse

    /**
     * All three flags have no default and are sent on every call, so a caller must pass a
     * timelineModuleId string even when it does not want the timeline.
     */
    @GET("api/v2_1/products/{courseId}")
    suspend fun getCourseDetails(
        @Path("courseId") courseId: String,
        @Query("shouldFetchTimeline") shouldFetchTimeline: Boolean,
        @Query("timelineModuleId") timelineModuleId: String,
        @Query("skillChecklistData") skillChecklistData: Boolean
    ): CourseResponse

    /**
     * The form is read with a GET, and the defaults pick the scholarship test form.
     */
    @GET("api/v1/feedback-form")
    suspend fun createScholarShipSurveyAsync(
        @Query("collection") collection: String = "scholarships",
        @Query("type") type: String = "scholarshipTest"
    ): ScholarshipSurvey

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. A null docId leaves that query parameter out, and the answers list goes in the
     * request body.
     */
    @POST("/api/v1/feedback/scholarship")
    suspend fun postScholarshipSurveyAnswers(
        @Query("docId") docId: String?,
        @Body answers: ArrayList<SurveyAnswersItem>
    ): ScholarshipPostSurveyResponse
}
