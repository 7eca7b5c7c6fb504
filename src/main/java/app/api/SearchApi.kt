/*
 * Retrofit calls for search: posting click and result analytics to caller-supplied URLs, and
 * fetching suggestions, global results, popular exams and per-type results from the base URL.
 * Global search exists both as a suspend call and as an RxJava Single with identical parameters,
 * so callers pick by their concurrency style.
 */
package app.api

import app.search.AnalyticsResponse
import app.search.SearchClickBody
import app.search.SearchResultBody
import com.dornerio.tbapp.models.search.GlobalSearchResponse
import com.dornerio.tbapp.models.search.IndividualSearchResponse
import com.dornerio.tbapp.models.search.searchSuggestions.SearchSuggestionsResponse
import com.dornerio.tbapp.models.search.trendingExams.TrendingExamsResponse
import io.reactivex.Single
import query.SuggestionsQuery
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchApi {

    @POST
    fun postSearch(@Url url: String, @Body body: SearchClickBody): Single<AnalyticsResponse>

    @POST
    fun postSearchFilter(@Url url: String, @Body body: SearchResultBody): Single<AnalyticsResponse>

    /**
     * The default projection is computed by calling SuggestionsQuery.query() on each invocation
     * that omits it.
     */
    @GET("api/v1/search/suggestion")
    suspend fun getSearchSuggestions(
        @Query("term") term: String,
        @Query("__projection") projection: String = SuggestionsQuery.query()
    ): SearchSuggestionsResponse

    @GET("api/v1/search/global")
    suspend fun getGlobalSearch(
        @Query("searchOn") type: String,
        @Query("term") term: String,
        @Query("targetId") targetId: String,
        @Query("__projection") projection: String
    ): GlobalSearchResponse

    /**
     * Passing null for limit drops it from the query, since Retrofit skips null query values;
     * thirtyDays is sent as true unless overridden.
     */
    @GET("api/v2_1/target/popular")
    suspend fun getTrendingExams(
        @Query("limit") limit: Int? = 10,
        @Query("thirtyDays") thirtyDays: Boolean = true,
        @Query("__projection") projection: String
    ): TrendingExamsResponse

    @GET("api/v1/search/global")
    fun getGlobalSearchAsync(
        @Query("searchOn") type: String,
        @Query("term") term: String,
        @Query("targetId") targetId: String,
        @Query("__projection") projection: String
    ): Single<GlobalSearchResponse>

    /**
     * Null skip or limit is left out of the URL; searchId, pageType, targetId and stateId have
     * defaults, so callers may omit them.
     */
    @GET("api/v1/search/individual")
    fun getIndividualSearch(
        @Query("searchObj") searchObj: String,
        @Query("term") term: String,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?,
        @Query("searchId") searchId: String = "",
        @Query("__projection") projection: String,
        @Query("pageType") pageType: String = "",
        @Query("targetId") targetId: String = "",
        @Query("stateId") stateId: String = "",
    ): Single<IndividualSearchResponse>

}
