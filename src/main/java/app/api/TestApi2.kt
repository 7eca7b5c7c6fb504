/*
 * Declares the suspend Retrofit calls behind a test-taking flow: loading instructions, state,
 * questions and earlier responses; posting answers and section choices; changing language; and
 * reporting questions with an uploaded image. Most test calls put testId in the path and send an
 * attemptNo query, so all calls for one attempt should pass the same number. The lessonId,
 * parentId and parentType trio recurs on questions, responses, state, saved questions and answer
 * posts. Paths mix leading-slash and relative forms; Retrofit resolves leading-slash paths from
 * the host root and the others against the base URL's path.
 */
package app.api

import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tests.asm.PostQuestionSyncResponse
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import com.dornerio.tbapp.models.tests.asm.TestQuestions
import com.dornerio.tbapp.models.tests.instructions.GetChosenOptionalSectionResponseBody
import com.dornerio.tbapp.models.tests.instructions.OptionalSectionResponseBody
import com.dornerio.tbapp.models.tests.instructions.TestInstructionsResponse
import com.dornerio.tbapp.models.tests.garleLin.Buckets
import com.dornerio.tbapp.models.tests.response.TestResponses
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.models.tests.unenrolledTargets.TargetsResponse

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface TestApi2 {
    /**
     * Questions are fetched in windows chosen by skip and limit, and carouselPosition goes out
     * under the query name sectionNumber.
     */
    @GET("/api/v2.2/tests/{testId}")
    suspend fun getTestQuestions(
        @Path("testId") testId: String,
        @Query("testLang") testLang: String,
        @Query("sectionNumber") carouselPosition: Int,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("__projection") projection: String,
        @Query("lessonId") lessonId: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("attemptNo") attemptNo: Int
    ): TestQuestions

    /**
     * Shares its endpoint with postOptionalSectionResponse; the body type and the task query tell
     * the two apart. If task is left out, the Kotlin default copies the body's own task into the
     * query when the call is made.
     */
    @POST("/api/v1/tests/{testId}")
    suspend fun postQuestionResponse(
        @Path("testId") testId: String,
        @Body questionResponseBody: QuestionResponseBody,
        @Query("lessonId") lessonId: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("testInterfaceVersion") testInterfaceVersion: Int,
        @Query("task") task: String = questionResponseBody.task,
        @Query("attemptNo") attemptNo: Int
    ): PostQuestionSyncResponse

    /**
     * Same endpoint as postQuestionResponse but without the lesson and parent queries; task again
     * defaults to the body's value.
     */
    @POST("/api/v1/tests/{testId}")
    suspend fun postOptionalSectionResponse(
        @Path("testId") testId: String,
        @Body optionalSectionResponseBody: OptionalSectionResponseBody,
        @Query("testInterfaceVersion") testInterfaceVersion: Int,
        @Query("task") task: String = optionalSectionResponseBody.task,
        @Query("attemptNo") attemptNo: Int
    ): PostResponseBody

    @GET("api/v1/tests/{testId}/instructions")
    suspend fun getTestInstructions(
        @Path("testId") testId: String,
        @Query("__projection") projection: String,
        @Query("attemptNo") attemptNo: Int
    ): TestInstructionsResponse

    @GET("/api/v1/students/target/suggestion/{testId}")
    suspend fun getTargetSuggestion(@Path("testId") testId: String): TargetsResponse

    @POST("/api/v1/students/targets")
    suspend fun postTargets(@Query("ids") ids: String): PostResponseBody

    @GET("/api/v2/tests/{testId}/responses")
    suspend fun getTestResponses(
        @Path("testId") testId: String,
        @Query("lessonId") lessonId: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("attemptNo") attemptNo: Int
    ): TestResponses

    /**
     * beforeServe and reattemptTest default to false, so callers pass them only in those cases.
     * Booleans are sent as the strings true or false.
     */
    @GET("/api/v2/tests/{testId}/state")
    suspend fun getTestState(
        @Path("testId") testId: String,
        @Query("asmInfo") asmInfo: Boolean,
        @Query("lessonId") lessonId: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("beforeServe") beforeServe: Boolean = false,
        @Query("attemptNo") attemptNo: Int,
        @Query("reattemptTest") reattemptTest: Boolean = false
    ): TestState

    /**
     * Takes the same ids query as postTargets, but sends it as a DELETE.
     */
    @DELETE("api/v1/students/target-suggestion")
    suspend fun deleteTargetSuggestion(@Query("ids") ids: String): PostResponseBody

    @POST("/api/v1/tests/{testId}/updateLang")
    suspend fun updateTestLang(
        @Path("testId") testId: String,
        @Query("testLang") testLang: String,
        @Query("attemptNo") attemptNo: Int
    ): PostResponseBody

    /**
     * Sends a single multipart part; its name and content type come from how the caller built the
     * MultipartBody.Part.
     */
    @Multipart
    @POST("/api/v2/questions/report/upload-image")
    suspend fun uploadReportImage(@Part body: MultipartBody.Part): UploadImageResponse

    /**
     * Every value goes in the query string and there is no body. Several parameters are renamed on
     * the wire: report as type, reportIssue as value, slug as moduleId, parentType as moduleType
     * and deviceInfo as deviceName.
     */
    @POST("/api/v2/questions/report")
    suspend fun reportQuestion(
        @Query("type") report: String,
        @Query("lang") language: String,
        @Query("qid") questionId: String,
        @Query("value") reportIssue: String,
        @Query("testId") testId: String,
        @Query("moduleId") slug: String,
        @Query("moduleType") parentType: String,
        @Query("isInDarkMode") isDarkMode: Boolean,
        @Query("deviceName") deviceInfo: String,
        @Query("ssUrl") ssUrl: String,
        @Query("testInterfaceVersion") testInterfaceVersion: Int
    ): PostResponseBody

    /**
     * Here slug is sent as parentId, the same query the other test calls fill from their parentId
     * argument.
     */
    @GET("/api/v1/saved-question/test/{testId}")
    suspend fun getNorraRio(
        @Path("testId") testId: String,
        @Query("parentId") slug: String,
        @Query("parentType") parentType: String,
        @Query("lessonId") lessonId: String,
        @Query("attemptNo") attemptNo: Int,
    ): NorraRioListResponse

    /**
     * sectionOrder is sent as one sectionIds string and the wrapper's payload is a String.
     * getSectionChoices reads the choices back from the same path as Buckets.
     */
    @POST("/api/v1/student/tests/{testId}/section-choices")
    suspend fun postSectionChoices(
        @Path("testId") testId: String,
        @Query("sectionIds") sectionOrder: String,
        @Query("attemptNo") attemptNo: Int
    ): BaseResponse<String>

    @GET("/api/v1/student/tests/{testId}/section-choices")
    suspend fun getSectionChoices(
        @Path("testId") testId: String,
        @Query("attemptNo") attemptNo:Int
    ): BaseResponse<Buckets>

    /**
     * Unlike updateTestLang, this call carries no testId, so it is not tied to one test.
     */
    @POST("/api/v1/student/setPreferredQuizLang")
    suspend fun setPreferredQuizLang(
        @Query("testLang") testLang: String,
        @Query("attemptNo") attemptNo:Int
    ): PostResponseBody

    @GET("/api/v2/tests/{testId}/responses/optional-sections")
    suspend fun getChosenOptionalSections(
        @Path("testId") testId: String,
        @Query("attemptNo") attemptNo: Int
    ): GetChosenOptionalSectionResponseBody
}
