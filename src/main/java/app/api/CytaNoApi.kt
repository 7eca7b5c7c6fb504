/*
 * Declares the Retrofit endpoints for practice modules: practice info, paged questions, reading
 * and submitting a student's responses, reattempt, sync, summaries and module completion, plus
 * product flags and the current student. Retrofit builds the implementation from these
 * annotations. Suspend methods return the parsed body or throw, while methods returning a Single
 * send their request only when subscribed. Two route families sit side by side: v2.2 "practices"
 * routes addressed by a parent id and type, and v2 "practice" routes addressed by classId.
 */
package app.api

import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.course.cytaNoInfo.CytaNoInfoResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionsMCResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionsResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.PracticeReattemptResponse
import com.dornerio.tbapp.models.course.cytaNoQuestions.GalveVanPracticeSummary
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsResponses
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.Response
import com.dornerio.tbapp.models.course.cytaNoSummary.CytaNoSummaryResponse
import com.dornerio.tbapp.models.course.postCytaNoQuestions.PostCytaNoQuestionsResponse
import com.dornerio.tbapp.models.course.postModuleCompletion.PostModuleCompletionResponse
import com.dornerio.tbapp.models.course.product.ProductFlagDetails
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import query.PurchaseFlagQuery
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

interface CytaNoApi {

    /**
     * The projection default is a Kotlin default expression, so PurchaseFlagQuery.query() runs
     * again on every call that omits it.
     */
    @GET("api/v2_1/products/{productId}")
    suspend fun getProductFlags(
        @Path("productId") id: String,
        @Query("__projection") projection: String = PurchaseFlagQuery.query()
    ): BaseResponse<ProductFlagDetails>

    @GET("api/v2/students/me")
    suspend fun getAsyncStudent(
        @Query("__projection") projection: String = ""
    ): EventGsonStudent


    /**
     * Neither parent value has a default, so a reattempt must name the parent it belongs to by
     * both id and type.
     */
    @POST("api/v2.2/practices/{moduleId}/reattempt")
    suspend fun postPracticeReattempt(
        @Path("moduleId") moduleId: String,
        @Query(value = "parentId") courseId: String,
        @Query(value = "parentType") parentType: String,
    ): PracticeReattemptResponse

    /**
     * Uses the same route and query keys as postModuleCompletion, but as a cold Single: each
     * subscription sends its own POST, so subscribing twice records the completion twice.
     */
    @POST("api/v2/class/{classId}/student/{studentId}")
    fun postModuleCompletionRx(
        @Path("classId") classId: String,
        @Path("studentId") studentId: String,
        @Query("status") status: String,
        @Query("moduleId") moduleId: String
    ): io.reactivex.Single<PostModuleCompletionResponse>

    /**
     * Uses the v2.2 route with a parent id and type. getModulePracticeInfoByClass returns the same
     * response type from the v2 route keyed by classId.
     */
    @GET("api/v2.2/practices/{moduleId}")
    fun getModulePracticeInfo(
        @Path("moduleId") moduleId: String,
        @Query("parentType") parentType: String,
        @Query("parentId") parentId: String,
        @Query("lessonId") lessonId: String
    ): io.reactivex.Single<CytaNoInfoResponse>

    @POST("api/v2/class/{classId}/student/{studentId}")
    suspend fun postModuleCompletion(
        @Path("classId") classId: String,
        @Path("studentId") studentId: String,
        @Query("status") status: String,
        @Query("moduleId") moduleId: String
    ): PostModuleCompletionResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path the
     * base URL carries.
     */
    @POST("/api/v1/student/setPreferredQuizLang")
    suspend fun setPreferredQuizLang(
        @Query("testLang") testLang: String
    ): PostResponseBody

    @GET("api/v2.2/practice-response/summary/{classId}/{pid}")
    suspend fun getPracticeSummary(
        @Path("classId") classId: String,
        @Path("pid") pid: String
    ): CytaNoSummaryResponse

    /**
     * skip and limit are strings sent as given, so the third page of 10 questions is skip "20" and
     * limit "10".
     */
    @GET("api/v2.2/practices/{moduleId}/questions")
    fun getPracticeQuestionsRx(
        @Path("moduleId") moduleId: String,
        @Query("parentId") classId: String,
        @Query("parentType") parentType: String,
        @Query("skip") skip: String,
        @Query("limit") limit: String,
        @Query("__projection") projection: String
    ): io.reactivex.Single<CytaNoQuestionsMCResponse>

    @GET("api/v2.2/practices/{classId}/responses")
    fun getPracticeResponsesRx(
        @Path("classId") classId: String,
        @Query("parentId") moduleId: String,
        @Query("parentType") parentType: String,
        @Query("lessonId") lessonId: String
    ): io.reactivex.Single<CytaNoQuestionsResponses>

    /**
     * isSubmit is sent as "true" or "false". The same Response list shape goes to
     * submitPracticeResponsesForModule on the v2 route.
     */
    @POST("api/v2.2/practices/{practiceId}")
    fun submitPracticeResponses(
        @Path("practiceId") practiceId: String,
        @Query("parentId") departmentId: String,
        @Query("parentType") parentType: String,
        @Query("isSubmit") isSubmit: Boolean,
        @Query("lessonId") lessonId: String,
        @Body responses: ArrayList<Response>
    ): io.reactivex.Single<PostCytaNoQuestionsResponse>

    @GET("api/v2/practice/{moduleId}")
    fun getModulePracticeInfoByClass(
        @Path("moduleId") moduleId: String,
        @Query("classId") classId: String,
        @Query("lessonId") lessonId: String
    ): io.reactivex.Single<CytaNoInfoResponse>

    /**
     * The wrapped data is typed as nullable String, so callers must handle a reply whose data is
     * null.
     */
    @POST("api/v2.2/practices/{practiceId}/sync")
    suspend fun syncPractice(
        @Path("practiceId") practiceId: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
    ): BaseResponse<String?>

    @GET("api/v2/practice/{moduleId}/questions")
    fun getClassPracticeQuestions(
        @Path("moduleId") moduleId: String,
        @Query("classId") classId: String,
        @Query("skip") skip: String,
        @Query("limit") limit: String,
        @Query("__projection") projection: String
    ): io.reactivex.Single<CytaNoQuestionsResponse>


    @GET("api/v2/practice-response/{classId}/{moduleId}")
    fun getPracticeResponses(
        @Path("classId") classId: String,
        @Path("moduleId") moduleId: String
    ): io.reactivex.Single<CytaNoQuestionsResponses>

    @POST("api/v2/practice-response/{classId}/{moduleId}")
    fun submitPracticeResponsesForModule(
        @Path("classId") classId: String,
        @Path("moduleId") moduleId: String,
        @Query("isSubmit") isSubmit: Boolean,
        @Body responses: ArrayList<Response>
    ): io.reactivex.Single<PostCytaNoQuestionsResponse>

    /**
     * Addresses the summary by practice plus parent, unlike getPracticeSummary, which puts classId
     * and pid in the path.
     */
    @GET("api/v2.2/practices/{practiceId}/summary")
    suspend fun getPracticeSummaryStudy(
        @Path("practiceId") practiceId: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
    ): GalveVanPracticeSummary
}
