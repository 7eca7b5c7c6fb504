/*
 * Declares the onboarding HTTP endpoints as Retrofit suspend functions, so each call runs inside a
 * coroutine and either returns the parsed body or throws. Placeholders in a path are filled from
 * the @Path arguments, and @Query arguments are appended to the URL. Several target listings share
 * the PopularCourses response type, so one model serves the popular, group, state and supergroup
 * lists.
 */
package app.onboarding2

import com.dornerio.tbapp.models.onboarding.PopularCourses
import com.dornerio.tbapp.models.onboarding.StateSupergroup
import com.dornerio.tbapp.models.onboarding.models.TargetCategoriesCount
import com.dornerio.tbapp.models.onboarding.models.TargetSuperGroup
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.onboarding.versionC.globalsearch.models.SearchResult
import com.dornerio.tbapp.onboarding.versionC.models.OnboardingExamCategoryResponse
import com.dornerio.tbapp.onboarding.versionC.requestexam.models.RequestNewExamResponse

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OnboardingApi {
    /**
     * onlyPrivate and onlyGovt are sent as separate boolean flags. Here limit is sent as a string,
     * while searchIndividual takes an integer limit.
     */
    @GET("/api/v2/target/popular")
    suspend fun getPopularCourses(
        @Query("__projection") projection: String,
        @Query("onlyPrivate") onlyPrivate: Boolean,
        @Query("onlyGovt") onlyGovt: Boolean,
        @Query("limit") limit: String
    ): PopularCourses

    @GET("/api/v1/student/target-states")
    suspend fun getTargetStates(): BaseResponse<StateSupergroup>

    /**
     * Each argument becomes a query parameter of the same name, so a term of "bank" with skip 0
     * puts term=bank&skip=0 into the URL.
     */
    @GET("/api/v1/search/individual")
    suspend fun searchIndividual(
        @Query("term") term: String,
        @Query("searchObj") searchObj: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("__projection") projection: String,
        @Query("onlyPrivate") onlyPrivate: Boolean,
        @Query("onlyGovt") onlyGovt: Boolean,
    ): SearchResult

    @GET("/api/v1/target-categories/count")
    suspend fun getTargetCategoriesCount(): TargetCategoriesCount

    @GET("/api/v1/tsg")
    suspend fun getTargetSuperGroups(
        @Query("__projection") projection: String,
        @Query("onlyPrivate") onlyPrivate: Boolean,
        @Query("onlyGovt") onlyGovt: Boolean,
    ): OnboardingExamCategoryResponse

    /**
     * Retrofit URL-encodes the tsgId argument before putting it in place of {tsgId}.
     */
    @GET("/api/v1/student/target-categories/target_state/{tsgId}/targets/other")
    suspend fun getOtherTargetsByState(
        @Path("tsgId") tsgId: String
    ): PopularCourses

    @GET("/api/v1/target-categories/target_state/{tsgId}")
    suspend fun getTargetSuperGroupByState(
        @Path("tsgId") tsgId: String
    ): TargetSuperGroup

    @GET("/api/v1/target-categories/target_supergroup/{tsgId}")
    suspend fun getTargetSuperGroupBySupergroup(
        @Path("tsgId") tsgId: String
    ): TargetSuperGroup

    @GET("/api/v1/student/target-group/{tgId}/targets")
    suspend fun getTargetsByGroup(
        @Path("tgId") tgId: String
    ): PopularCourses

    @GET("/api/v1/student/target-categories/target_supergroup/{tgId}/targets")
    suspend fun getTargetsBySupergroup(
        @Path("tgId") tgId: String
    ): PopularCourses

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. The title goes in the query string, and the POST carries no body.
     */
    @POST("api/v2/target/request")
    suspend fun requestNewExam(
        @Query("title") title: String
    ): RequestNewExamResponse

    /**
     * The argument is named tgId and fills the {tgId} segment that follows target_state.
     */
    @GET("/api/v1/student/target-categories/target_state/{tgId}/targets")
    suspend fun getTargetsByStateId(
        @Path("tgId") tgId: String
    ): PopularCourses

    @GET("/api/v1/student/target-categories/target_supergroup/{tsgId}/targets/other")
    suspend fun getOtherTargetsBySupergroup(
        @Path("tsgId") tsgId: String
    ): PopularCourses
}
