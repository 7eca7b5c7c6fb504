/*
 * Suspend function object whose invoke ignores its scope and returns the repo's search-service
 * Single for a test-series search.
 */
package app.explore.testseries

import kotlinx.coroutines.CoroutineScope
import com.dornerio.tbapp.models.search.IndividualSearchResponse
import io.reactivex.Single

internal class SearchQueryLambda(
    private val repo: ExploreStateTestSeriesRepo,
    private val filterQuery: String,
    private val searchQuery: String,
) : suspend (CoroutineScope) -> Single<IndividualSearchResponse> {

    /**
     * Always asks for the first page of ten results (skip 0, limit 10) under the testSeries search
     * object, using the repo's getSearchQueryJson projection.
     */
    override suspend fun invoke(scope: CoroutineScope): Single<IndividualSearchResponse> = repo.searchApiService.getIndividualSearch(
        searchObj = "testSeries",
        term = filterQuery,
        skip = 0,
        limit = 10,
        projection = repo.getSearchQueryJson(),
        targetId = searchQuery,
    )
}
