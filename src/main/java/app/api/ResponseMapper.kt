/*
 * Declares the Retrofit suspend endpoints behind a test's result screens: personality and full
 * analysis, per-question results, sectional percentiles, feedback, merit lists, saved questions,
 * resume state and test state. Every method except getTestState and getRecommendations takes an
 * attemptNo, and four of them also pass parentId, parentType and lessonId together.
 * getStudentTestResult and getFeedbacks have no leading "/", so they resolve against the base
 * URL's path, while the rest resolve from the host root.
 */
package app.api

import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.tests.ReattemptResumeStateResponse
import com.dornerio.tbapp.models.tests.analysis2.analysis.GetTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.personalitySkillsItem.PersonalitySkillsResponse
import com.dornerio.tbapp.models.tests.leaderboard.GetLeaderBoardData
import com.dornerio.tbapp.models.tests.recommend.RecommendResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.QuestionsResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection.PercentileSectionResponse
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.NorraRioListResponse
import com.dornerio.tbapp.models.tests.state.TestState
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ResponseMapper {

    @GET("/api/v1/tests/{testId}/section/personality/analysis")
    suspend fun getPersonalitySkills(
            @Path("testId") testId: String, @Query("attemptNo") attemptNo: Int
    ): PersonalitySkillsResponse

    /**
     * All eight arguments are required. The projection argument is named query here, but it is
     * sent as __projection.
     */
    @GET("api/v1/tests/{testId}/student-test-result")
    suspend fun getStudentTestResult(
            @Path("testId") testId: String,
            @Query("filter") filter: String,
            @Query("__projection") query: String,
            @Query("testLang") testLang: String,
            @Query("parentId") parentId: String,
            @Query("parentType") parentType: String,
            @Query("lessonId") lessonId: String,
            @Query("attemptNo") attemptNo: Int
    ): QuestionsResponse

    /**
     * The path placeholder is tid, bound to the testId argument. Here attemptNo is a path segment
     * rather than a query parameter as in the other calls.
     */
    @GET("/api/v1/tests/{tid}/attempt/{attemptNo}/resume-state")
    suspend fun getResumeState(
            @Path("tid") testId: String,
            @Path("attemptNo") attemptNo: Int
    ): ReattemptResumeStateResponse

    @GET("/api/v1/tests/{testId}/sectional-test-result")
    suspend fun getSectionalTestResult(
            @Path("testId") testId: String, @Query("attemptNo") attemptNo: Int
    ): PercentileSectionResponse

    /**
     * The innerType query value comes from the argument spelled innertype, and all eight arguments
     * are required.
     */
    @GET("api/v2/feedbacks")
    suspend fun getFeedbacks(
            @Query("docId") docId: String,
            @Query("collection") collection: String,
            @Query("type") type: String,
            @Query("innerType") innertype: String,
            @Query("parentId") parentId: String,
            @Query("parentType") parentType: String,
            @Query("lessonId") lessonId: String,
            @Query("attemptNo") attemptNo: Int
    ): Feedbacks

    /**
     * With the defaults, a plain getTestState(testId) sends beforeServe=true&reattemptTest=false.
     */
    @GET("/api/v2/tests/{testId}/state")
    suspend fun getTestState(
            @Path("testId") testId: String,
            @Query("beforeServe") beforeServe: Boolean = true,
            @Query("reattemptTest") reattemptTest: Boolean = false
    ): TestState

    /**
     * Takes the same parentId, parentType, lessonId and attemptNo set as getStudentTestResult,
     * with a projection chosen by the caller.
     */
    @GET("/api/v2/tests/{testId}/analysis")
    suspend fun getTestAnalysis(
            @Path("testId") testId: String,
            @Query("__projection") projection: String,
            @Query("parentId") parentId: String,
            @Query("parentType") parentType: String,
            @Query("lessonId") lessonId: String,
            @Query("attemptNo") attemptNo: Int
    ): GetTestAnalysisData

    @GET("/api/v2/tests/{testId}/recommend")
    suspend fun getRecommendations(@Path("testId") testId:String,
                                    @Query("__projection") projection: String): RecommendResponse

    /**
     * skip is a Long that defaults to 0 and limit defaults to 30, so the second page with the
     * default size is skip=30, limit=30.
     */
    @GET("/api/v2/tests/{testId}/meritlist")
    suspend fun getMeritList(@Path("testId") testId: String,
                             @Query("skip") skip: Long = 0,
                             @Query("limit") limit: Int = 30,
                             @Query("attemptNo") attemptNo: Int): GetLeaderBoardData

    /**
     * Uses the same paging as getMeritList, narrowed to one section by a second path value.
     */
    @GET("/api/v2/tests/{testId}/section/{sectionId}/meritlist")
    suspend fun getMeritListBySection(@Path("testId") testId: String,
                                      @Path("sectionId") sectionId: String,
                                      @Query("skip") skip: Long = 0,
                                      @Query("limit") limit: Int = 30,
                                      @Query("attemptNo") attemptNo: Int): GetLeaderBoardData


    /**
     * Scoped by the same parentId, parentType, lessonId and attemptNo arguments as the result
     * calls, with testId in the path.
     */
    @GET("/api/v1/saved-question/test/{testId}")
    suspend fun getNorraRio(
        @Path("testId") testId: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("lessonId") lessonId: String,
        @Query("attemptNo") attemptNo : Int
    ):NorraRioListResponse
}
