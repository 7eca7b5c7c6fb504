package app.explore.testseries

import com.dornerio.tbapp.models.search.IndividualSearchResponse
import io.reactivex.Single as q

/**
 * Fetches the first test-series search page for the current targets; always page 0 with 10
 * results, so later pages are never requested.
 */
internal class SearchQueryLambda(
    private val repo: ExploreStateTestSeriesRepo,
    private val filterQuery: String,
    private val searchQuery: String,
) : suspend () -> q<IndividualSearchResponse> {

    override suspend fun invoke(): q<IndividualSearchResponse> = repo.searchApiService.postSearch(
        keyword = "testSeries",
        query = filterQuery,
        pageNo = 0,
        pageSize = 10,
        targetIds = repo.targetIds,
        searchQuery = searchQuery,
    )
}
