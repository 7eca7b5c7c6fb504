/*
 * Declares Retrofit suspend endpoints for masterclass and live-class screens: video details,
 * enrollment, promotion details and in-class polling. The polling calls fetch questions, submit
 * answers, mark a question as rendered, and read class and per-question summaries. Most functions
 * here carry the same parentId, parentType and lessonId query trio, so a caller keeps those three
 * values for the session and repeats them on each call. Each function suspends and returns the
 * decoded body, throwing on a non-2xx reply.
 */
package app.api

import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.liveClassPolling.LiveClassQuestionsResponse
import com.dornerio.tbapp.models.liveClassPolling.MissedQuestionData
import com.dornerio.tbapp.models.liveClassPolling.SubmittedAnswerResponse
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.ClassLeaderBoardResponse
import com.dornerio.tbapp.models.liveClassPolling.request.SubmitAnswerRequest
import com.dornerio.tbapp.models.liveClassPolling.summary.EntityQuestionSummaryResponse
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledModel
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledReqModel
import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassPromotionDetails
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MasterclassLiveApi {

    /**
     * The video id goes into the path, while the parent trio and lessonId identify the surrounding
     * context as query values.
     */
    @GET("api/v2.2/videos/{id}")
    suspend fun getVideoDetails(
            @Path("id") id: String,
            @Query("parentId") parentId: String,
            @Query("parentType") parentType: String,
            @Query("lessonId") lessonId: String
    ): CourseModuleResponse

    /**
     * Sets Content-Type explicitly in addition to the header the body converter writes. The
     * EnrolledReqModel is serialized as the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/mclass-series/{masterclassId}/activity")
    suspend fun enrollMasterclass(@Path("masterclassId") id: String, @Body isRegistered: EnrolledReqModel): EnrolledModel

    @GET("api/v1/entities/{entityId}/promo")
    suspend fun getMasterclassPromotionDetails(
        @Path("entityId") id: String,
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("parentType") parentType: String? = null
    ): MasterclassPromotionDetails

    /**
     * The question selector is sent under the query key ques, alongside the parent trio.
     */
    @GET("api/v1/entities/{entityId}/ques")
    suspend fun getLiveQuestions(
        @Path("entityId") entityId: String,
        @Query("ques") ques: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("lessonId") lessonId: String
    ): LiveClassQuestionsResponse

    /**
     * The question id fills the {quid} segment and the answer travels as the request body, while
     * the parent trio stays in the query.
     */
    @POST("api/v1/entities/{entityId}/ques/{quid}")
    suspend fun submitAnswer(
        @Path("entityId") entityId: String,
        @Path("quid") qualId: String,
        @Body submitAnswerRequest: SubmitAnswerRequest,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("lessonId") lessonId: String
    ): SubmittedAnswerResponse

    /**
     * Path id plus the parent trio; the reply is decoded as a ClassLeaderBoardResponse.
     */
    @GET("api/v2/entities/{entityId}/summary")
    suspend fun getClassSummary(
        @Path("entityId") id: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("lessonId") lessonId: String
    ): ClassLeaderBoardResponse

    /**
     * Identifies the question through the same ques key as getLiveQuestions.
     */
    @GET("api/v1/entities/{id}/ques/summary")
    suspend fun getQuestionSummary(
        @Path("id") id: String,
        @Query("ques") questionId: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("lessonId") lessonId: String
    ): EntityQuestionSummaryResponse

    @POST("api/v1/entities/{entityId}/ques/{quid}/rendered")
    suspend fun markQuestionRendered(
        @Path("entityId") entityId: String,
        @Path("quid") qualId: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("lessonId") lessonId: String,
        @Query("isManual") isManual: Boolean,
        @Query("method") method: String
    ): SubmittedAnswerResponse

    /**
     * The only call in this interface that wraps its data in BaseResponse, so callers unwrap
     * MissedQuestionData from it.
     */
    @GET("api/v1/entities/{entityId}/current-ques")
    suspend fun getCurrentQuestion(
        @Path("entityId") entityId: String
    ): BaseResponse<MissedQuestionData>

}
