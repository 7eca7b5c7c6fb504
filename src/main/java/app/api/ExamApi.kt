/*
 * Retrofit interface of suspend calls that load the data behind an exam (target) screen: page
 * layout, details, learn-tab order, videos, articles, tests, courses and test series. Each call
 * puts an exam or target id into the URL path and adds projection, type, premium or paging queries
 * where it takes them. As suspend functions they return the parsed body directly and throw on a
 * failed HTTP response, so callers run them in a coroutine and handle the exception. No call
 * depends on another, so they may run in any order.
 */
package app.api

import com.dornerio.tbapp.models.exam.ExamPopularQuizzesResponse
import com.dornerio.tbapp.models.exam.categories.CategoriesQuizzesResponse
import com.dornerio.tbapp.models.exam.enrolled.ExamEnrolledCoursesResponse
import com.dornerio.tbapp.models.exam.examDetailResponse.ExamDetailsResponse
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import com.dornerio.tbapp.models.exam.examScreen.ExamScreenDetails
import com.dornerio.tbapp.models.exam.examScreen.LearnTabOrder
import com.dornerio.tbapp.models.exam.examScreen.PrepArticles
import com.dornerio.tbapp.models.exam.examScreen.RecommendedTestExamScreen
import com.dornerio.tbapp.models.exam.examUnAttemptedCoursesResponse.ExamUnAttemptedCourseResponse
import com.dornerio.tbapp.models.exam.liveVideosReponse.LiveVideoResponse
import com.dornerio.tbapp.models.exam.popularVideosReponse.PopularVideosResponse
import com.dornerio.tbapp.models.exam.videoCategoryResponse.VideoCategoryResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ExamApi {

    /**
     * Paths without a leading slash, like this one, resolve under the base URL's own path, while
     * those starting with a slash resolve from the host root, so the two forms reach the same
     * endpoint only when the base URL has no path.
     */
    @GET("api/v1/target/{examId}/page")
    suspend fun getExamPage(
        @Path("examId") examId: String,
        @Query("__projection") projection: String,
    ): ExamScreenDetails

    @GET("api/v1/target/{examId}/details")
    suspend fun getExamDetails(@Path("examId") examId: String): ExamDetailsResponse

    @GET("/api/v1/target/{examId}/learn-order")
    suspend fun getLearnOrder(@Path("examId") examId: String): BaseResponse<LearnTabOrder>

    @GET("/api/v1/target/{examId}/live-videos")
    suspend fun getLiveVideos(@Path("examId") examId: String): LiveVideoResponse

    /**
     * The type=NonLive query is fixed in the path string, so Retrofit sends it on every call next
     * to the substituted examId.
     */
    @GET("/api/v1/target/{examId}/videos?type=NonLive")
    suspend fun getNonLiveVideos(@Path("examId") examId: String): PopularVideosResponse

    @GET("/api/v1/target/{examId}/videos/prep-strat?type=NonLive")
    suspend fun getPrepStrategyVideos(@Path("examId") examId: String): PopularVideosResponse

    @GET("/api/v1/target/{examId}/videos/categories")
    suspend fun getVideoCategories(@Path("examId") examId: String): VideoCategoryResponse

    @GET("api/v2/target/{targetId}/articles")
    suspend fun getPrepArticles(
        @Path("targetId") targetId: String,
    ): BaseResponse<PrepArticles>

    @GET("api/v1/target/{examId}/tests/recommended")
    suspend fun getRecommendedTests(
        @Path("examId") examId: String,
        @Query("__projection") projection: String = ""
    ): BaseResponse<RecommendedTestExamScreen>

    @GET("api/v1/target/{targetId}/tests/un-attempted")
    suspend fun getUnattemptedTests(
        @Path("targetId") targetId: String,
        @Query("type") type: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
    ): ExamPopularQuizzesResponse

    /**
     * Unlike the other paged calls, skip and limit are Long here, and categoryIds is a single
     * string, so the caller has to join any list of ids into one value.
     */
    @GET("api/v1/target/{targetId}/tests")
    suspend fun getTargetTests(
        @Path("targetId") targetId: String,
        @Query("auth_code") authCode: String,
        @Query("categoryIds") categoryIds: String,
        @Query("type") type: String,
        @Query("skip") skip: Long,
        @Query("limit") limit: Long,
    ): CategoriesQuizzesResponse

    /**
     * isPremium and projection have defaults, so callers may pass only examId and type, whereas
     * getEnrolledCourses has no defaults and needs all four arguments.
     */
    @GET("api/v1/target/{examId}/courses/un-attempted")
    suspend fun getUnattemptedCourses(
        @Path("examId") examId: String,
        @Query("type") type: String,
        @Query("isPremium") isPremium: Boolean = false,
        @Query("__projection") projection: String = "",
    ): ExamUnAttemptedCourseResponse

    @GET("api/v1/target/{examId}/courses/attempted")
    suspend fun getEnrolledCourses(
        @Path("examId") examId: String,
        @Query("type") type: String,
        @Query("isPremium") isPremium: Boolean,
        @Query("__projection") projection: String,
    ): ExamEnrolledCoursesResponse

    @GET("api/v2/test-series")
    suspend fun getTestSeriesByGoals(
        @Query("goalIds") goalIds: String,
        @Query("notEnrolled") notEnrolled: Boolean,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): BaseResponse<TestSeriesList>

    @GET("api/v1/target/{examId}/test-series")
    suspend fun getExamTestSeries(
        @Path("examId") examId: String,
    ): BaseResponse<TestSeriesList>
}
