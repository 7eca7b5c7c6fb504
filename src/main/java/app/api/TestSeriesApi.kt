/*
 * Declares Retrofit suspend endpoints for test series: reading series, sections and tests,
 * suggestions, enrollment and unenrollment, exam-stage and branch selection, leaderboards, target
 * categories and states, and goal mapping. Several section reads take a testSeriesId path value
 * plus a branchId query. Nothing here stores the branch between calls, so each read receives it as
 * a plain argument. Paging uses skip and limit, passed as strings except in the leaderboard call,
 * which uses Long and Int.
 */
package app.api

import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.TestSeriesSectionTestsResponse
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLorResponse
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.testSumissionResponse.SubmittedTestsResponse
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.models.onboarding.models.TargetCategoriesCount
import com.dornerio.tbapp.models.onboarding.models.TargetSuperGroup
import com.dornerio.tbapp.models.selvoLia.unerolledTestSeries.UnenrolledTestSeries
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaMapResponse
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRiaResponse
import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse
import com.dornerio.tbapp.models.testSeries.popularTests.TestSeriesListResponse
import com.dornerio.tbapp.models.testSeries.testState.TestStateResponse
import com.dornerio.tbapp.models.testSeriesSections.models.LatestTestSeriesResponse
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesEnrollResponse
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesResponse
import com.dornerio.tbapp.models.testSeriesSections.models.UnenrollTestSeriesResponse
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.SelectedExamStageBodyModel
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse.PreviouslySubmittedTestsResponse
import com.dornerio.tbapp.models.tests.leaderboard.testSeries.GetTestSeriesLeaderBoardData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TestSeriesApi {
    /**
     * The leading "/" makes this route resolve from the host root.
     */
    @GET("/api/v1/test-series/{id}")
    suspend fun getTestSeries(
        @Path("id") id: String,
        @Query("__projection") projection: String
    ): TestSeriesResponse

    /**
     * Has no leading slash, so unlike getTestSeries it resolves relative to the base URL.
     */
    @GET("api/v1/test-series/latest")
    suspend fun getLatestTestSeries(
        @Query("__projection") projection: String
    ): LatestTestSeriesResponse

    /**
     * All test ids travel in the single testIds value, formatted by the caller. The parameter is
     * named uuids here but sent as testIds.
     */
    @GET("api/v1/test-series/{testSeriesId}/tests/submissions")
    suspend fun getSubmittedTests(
        @Path("testSeriesId") testSeriesId: String,
        @Query("__projection") projection: String,
        @Query("testIds") uuids: String,
        @Query("branchId") branchId: String
    ): SubmittedTestsResponse

    /**
     * skip and limit are strings, so the caller converts offsets. For example, the second page of
     * 20 is skip = "20", limit = "20".
     */
    @GET("/api/v1/test-series/popular")
    suspend fun getPopularTests(
        @Query("__projection") projection: String,
        @Query("categoryIds") categoryIds: String,
        @Query("skip") skip: String,
        @Query("limit") limit: String,
        @Query("courseType") courseType: String
    ): TestSeriesListResponse


    /**
     * Path-only request; the id fills the {testID} segment.
     */
    @GET("/api/v2/tests/{testID}/state")
    suspend fun getTestState(
        @Path("testID") testId: String
    ): TestStateResponse

    /**
     * Takes eight required arguments with no defaults. testSeriesId goes into the path and the
     * other seven are query values, with skip and limit as strings.
     */
    @GET("/api/v1/test-series/{testSeriesId}/tests/details")
    suspend fun getTestSeriesSectionTests(
        @Path("testSeriesId") testSeriesId: String,
        @Query("sectionId") sectionId: String,
        @Query("subSectionId") subSectionId: String,
        @Query("testType") testType: String,
        @Query("skip") skip: String,
        @Query("limit") limit: String,
        @Query("__projection") projection: String,
        @Query("branchId") branchId: String
    ): TestSeriesSectionTestsResponse

    /**
     * getSuggestedFullTest and getSectionWelnoLor take the same parameters and differ only
     * in path.
     */
    @GET("/api/v1/test-series/{testSeriesId}/suggested-full-test")
    suspend fun getSuggestedFullTest(
        @Path("testSeriesId") testSeriesId: String,
        @Query("sectionId") sectionId: String,
        @Query("examStage") examStage: String,
        @Query("__projection") projection: String,
        @Query("branchId") branchId: String
    ): WelnoLorResponse

    /**
     * Decodes into the same WelnoLorResponse type as getSuggestedFullTest and getWelnoLor, so the
     * three results can share handling code.
     */
    @GET("/api/v1/test-series/{testSeriesId}/suggested-tests")
    suspend fun getSectionWelnoLor(
        @Path("testSeriesId") testSeriesId: String,
        @Query("sectionId") sectionId: String,
        @Query("examStage") examStage: String,
        @Query("__projection") projection: String,
        @Query("branchId") branchId: String
    ): WelnoLorResponse

    /**
     * Takes a limit but no skip parameter, with limit passed as a string.
     */
    @GET("/api/v1/test-series/{testSeriesId}/attempted-tests")
    suspend fun getAttemptedTests(
        @Path("testSeriesId") testSeriesId: String,
        @Query("sectionId") sectionId: String,
        @Query("limit") limit: String,
        @Query("__projection") projection: String,
        @Query("branchId") branchId: String
    ): PreviouslySubmittedTestsResponse

    /**
     * goalIds is a single string, so several goals have to be combined into it by the caller.
     */
    @GET("/api/v1/test-series/suggested-tests")
    suspend fun getWelnoLor(
        @Query("goalIds") goalIds: String,
        @Query("__projection") projection: String
    ): WelnoLorResponse

    /**
     * Every parameter except projection has a default. getAsyncPririRia(projection) therefore
     * sends limit=10, with the other four keys present but empty.
     */
    @GET("/api/v1/test-series/me")
    suspend fun getAsyncPririRia(
        @Query("__projection") projection: String,
        @Query("categoryIds") categoryIds: String = "",
        @Query("goalIds") goalIds: String = "",
        @Query("skip") skip: String = "",
        @Query("limit") limit: String = "10",
        @Query("stateId") stateId: String = ""
    ): PririRiaResponse

    /**
     * get un enrolled test series
     */
    @GET("api/v2/test-series/un-enrolled")
    suspend fun getUnenrolledTestSeries(): UnenrolledTestSeries

    /**
     * One required projection value; the reply is decoded into TestCategoryResponse.
     */
    @GET("/api/v1/test-series/categories")
    suspend fun getTestCategories(
        @Query("__projection") projection: String
    ): TestCategoryResponse

    /**
     * Takes no arguments at all; the reply is decoded into TargetCategoriesCount.
     */
    @GET("/api/v1/target-categories/count")
    suspend fun getTargetCategoriesCount(): TargetCategoriesCount

    /**
     * A POST with no body, so the path id alone names the series.
     */
    @POST("api/v2/test-series/{testSeriesId}/unenroll")
    suspend fun unenrollTestSeries(
        @Path("testSeriesId") testSeriesId: String
    ): UnenrollTestSeriesResponse

    /**
     * Sends the stage model as the body and returns Unit, so the caller learns only that the call
     * finished or threw.
     */
    @POST("/api/v1/test-series/{tsid}/selected-stage")
    suspend fun selectExamStage(
        @Path("tsid") testSeriesId: String,
        @Body body: SelectedExamStageBodyModel
    )

    /**
     * branchId rides in the query of a bodyless POST, and the call returns Unit like
     * selectExamStage.
     */
    @POST("/api/v1/test-series/{tsid}/select-branch")
    suspend fun selectBranch(
        @Path("tsid") testSeriesId: String,
        @Query("branchId") branchId: String
    )

    /**
     * All three arguments are required, and the reply uses the same TestSeriesListResponse type as
     * getPopularTests.
     */
    @GET("api/v1/test-series")
    suspend fun getTestSeriesList(
        @Query("categoryId") categoryId: String,
        @Query("stateId") stateId: String,
        @Query("__projection") projection: String,
    ): TestSeriesListResponse

    /**
     * A POST with no body; the id in the path is the only input.
     */
    @POST("/api/v2/test-series/{id}/enroll")
    suspend fun enrollTestSeries(
        @Path("id") id: String
    ): TestSeriesEnrollResponse

    /**
     * The defaults request stageName=none, skip=0 and limit=100, so the next page is skip = 100.
     * skip is a Long while limit is an Int.
     */
    @GET("/api/v2/test-series/{tsId}/leaderboard")
    suspend fun getLeaderBoardDataByStageName(
        @Path("tsId") tsId: String,
        @Query("stageName") stageName: String = "none",
        @Query("skip") skip: Long = 0,
        @Query("limit") limit: Int = 100
    ): GetTestSeriesLeaderBoardData

    /**
     * The reply arrives wrapped in BaseResponse around QABResponse.
     */
    @GET("/api/v1/qab")
    suspend fun getQab(
        @Query("type") type: String
    ): BaseResponse<QABResponse>

    /**
     * page defaults to "tests", so a call with no arguments sends page=tests.
     */
    @GET("/api/v1/student/target-states")
    suspend fun getStateGroup(
        @Query("page") page: String = "tests"
    ): BaseResponse<StateSupergroup>

    /**
     * stateId is nullable in the signature, but Retrofit rejects a null path value with
     * IllegalArgumentException before sending, so callers must supply a non-null id.
     */
    @GET("api/v1/target-categories/target_testSeries/{stateId}")
    suspend fun getTargetTestSeries(
       @Path("stateId") stateId: String?
    ): TargetSuperGroup

    /**
     * The superGoals argument is sent under the query key targetIds.
     */
    @GET("api/v1/goals/pitch-mapping")
    suspend fun getPitchMapping(
        @Query("targetIds") superGoals: String,
        @Query("__projection") projection: String,
    ): NorveRaMapResponse
}
