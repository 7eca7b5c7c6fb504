/*
 * Declares Retrofit suspend endpoints for test data: recommendations, attempt state and resume
 * state, scholarship rewards, promo and merit list, a test's targets, a short analysis and an
 * outlier check. Each call returns the parsed body and throws on a failed request, so callers run
 * it inside a coroutine and handle the exception there.
 */
package app.api

import com.dornerio.tbapp.models.course.allCourses.PopularCoursesResponse
import com.dornerio.tbapp.models.scholarshipTest.rewards.LeaderBoardData
import com.dornerio.tbapp.models.scholarshipTest.rewards.OutlierResponse
import com.dornerio.tbapp.models.scholarshipTest.rewards.ScholarshipRewards
import com.dornerio.tbapp.models.tests.ReattemptResumeStateResponse
import com.dornerio.tbapp.models.tests.asm.TestQuestions
import com.dornerio.tbapp.models.tests.draroTo.DraroToResponse
import com.dornerio.tbapp.models.tests.recommend.RecommendResponse
import com.dornerio.tbapp.models.tests.state.TestState
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Path

@JvmSuppressWildcards
interface TestApi {

    @GET("/api/v1/tests/{testId}/recommend")
    suspend fun getTestRecommendation(
        @Path("testId") tid: String,
        @Query("__projection") projection: String,
    ): RecommendResponse

    /**
     * beforeServe is always sent and defaults to true, so the query reads beforeServe=true unless
     * the caller passes false.
     */
    @GET("/api/v2/tests/{testId}/state")
    suspend fun getTestState(
        @Path("testId") tid: String,
        @Query("beforeServe") beforeServe: Boolean = true,
    ): TestState

    @GET("/api/v1/tests/{tid}/attempt/{attemptNo}/resume-state")
    suspend fun getResumeState(
        @Path("tid") tid: String,
        @Path("attemptNo") attemptNo: Int,
    ): ReattemptResumeStateResponse

    @GET("api/v1/scholarship/rewards")
    suspend fun getScholarshipRewards(
        @Query("eid") eid: String
    ): ScholarshipRewards

    @GET("/api/v1/scholarship/{scholarshipId}/promo")
    suspend fun getScholarshipPromo(
        @Path("scholarshipId") scholarshipId: String
    ): PopularCoursesResponse

    /**
     * The default projection is a JSON object string with a target key. Retrofit URL-encodes its
     * quotes, braces and spaces when it builds the query.
     */
    @GET("/api/v2.2/tests/{testId}")
    suspend fun getTargetsForTest(
        @Path("testId") tid: String,
        @Query("__projection") projection: String = "{\"target\" : 1}"
    ): TestQuestions

    /**
     * skip is a Long and limit an Int. With the defaults, a call sends skip=0 and limit=5 along
     * with the required isScholarship flag.
     */
    @GET("api/v2/tests/{testId}/meritlist")
    suspend fun getScholarshipLeaderBoard(
        @Path("testId") tid: String,
        @Query("isScholarship") isScholarship: Boolean,
        @Query("skip") skip: Long = 0,
        @Query("limit") limit: Int = 5
    ): LeaderBoardData

    @GET("api/v2/tests/{testId}/mini-analysis")
    suspend fun getDraroTo(
        @Path("testId") tid: String,
        @Query("fullAnalysis") isFullAnalysis: Boolean,
        @Query("attemptNo") attemptNumber: Int,
    ): DraroToResponse

    @GET("api/v1/tests/{tid}/isOutlier")
    suspend fun checkOutlier(
        @Path("tid") tid: String
    ): OutlierResponse

}
