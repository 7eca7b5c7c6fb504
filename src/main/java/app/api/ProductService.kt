/*
 * Declares Retrofit endpoints for product and goal data: product flags, course pages with
 * different query sets, scholarship rewards, shared common-data lookups, goals and lead posting.
 * Four methods here read the same api/v2_1/products path and differ only in the queries they send
 * and the model they parse. The method a caller picks therefore decides which flags reach the
 * server. The Kotlin compiler tells the two getCourse overloads apart by their parameter names and
 * types.
 */
package app.api

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.product.ProductFlagDetails
import com.dornerio.tbapp.models.velviRa.FeatureImages
import com.dornerio.tbapp.models.velviRa.SelectionProof
import com.dornerio.tbapp.models.scholarshipTest.courseReward.SelectReward
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import query.PurchaseFlagQuery
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {
    /**
     * When the projection is omitted, PurchaseFlagQuery.query() runs on every such call, because
     * Kotlin evaluates default arguments per call.
     */
    @GET("api/v2_1/products/{productId}")
    suspend fun getProductFlags(
        @Path(value = "productId") productId : String,
        @Query(value = "__projection") query: String = PurchaseFlagQuery.query()
    ): BaseResponse<ProductFlagDetails>

    /**
     * facultyVideos and isSkillCourse are always sent, as false by default, and projection
     * defaults to an empty string.
     */
    @GET("api/v2_1/products/{courseId}")
    suspend fun getCourse(
        @Path(value = "courseId") courseId: String,
        @Query(value = "facultyVideos") facultyVideos: Boolean = false,
        @Query("__projection") projection: String = "",
        @Query(value="isSkillCourse") isSkillCourse : Boolean = false
    ): CourseResponse

    /**
     * The product page as the selling screens ask for it: scholarship benefits included, and the
     * type sent only when given. Called with named arguments; a positional `getCourse(id, true)`
     * stays the faculty-videos request above.
     */
    @GET("api/v2_1/products/{productId}")
    suspend fun getCourse(
        @Path(value = "productId") productId: String,
        @Query(value = "type") type: String? = null,
        @Query(value = "includeScholarshipBenefits") includeScholarshipBenefits: Boolean
    ): CourseResponse

    /**
     * Makes the same request as the first getCourse but has no defaults, so every caller passes
     * facultyVideos and the projection.
     */
    @GET("api/v2_1/products/{courseId}")
    suspend fun getCourseDetails(
        @Path(value = "courseId") courseId: String,
        @Query(value = "facultyVideos") facultyVideos: Boolean,
        @Query("__projection") projection: String
    ): CourseResponse


    @GET(value = "api/v1/products/{courseId}/scholarship")
    suspend fun getScholarship(@Path("courseId") courseId: String): SelectReward

    /**
     * getFeatures and getSelectionCount share the common/data path and differ only in their
     * default type and the model inside BaseResponse.
     */
    @GET("api/v1/common/data")
    suspend fun getFeatures(@Query("type") id: String = "selectFeatureImages"):
            BaseResponse<FeatureImages>

    @GET(value = "api/v1/common/data")
    suspend fun getSelectionCount(@Query("type") id: String = "studentSelections"):
            BaseResponse<SelectionProof>

    @GET( value = "api/v1/goals/{goalId}")
    suspend fun getGoal(
        @Path(value = "goalId") goalId: String,
        @Query(value = "__projection") projection: String
    ):GoalResponse

    /**
     * Parses the lead response into the same Enroll model that CourseService uses for enrollment.
     */
    @POST("api/v1/leads")
    suspend fun postLeadForGoal(@Body postLeadBody: PostLeadBody):Enroll
}
