/*
 * Binds one SearchRequest to the individual-search endpoint under the "testSeries" type name, so
 * it can run as a no-argument suspend function that uses the repository's API service and
 * projection.
 */
package app.search3

import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SearchResponse

internal class TestSeriesSearchFetch(
    private val repository: SuperSearchRepository,
    private val request: SearchRequest
) : suspend () -> BaseResponse<SearchResponse> {

    // Fetches one page of 15 results of the given type.
    override suspend fun invoke(): BaseResponse<SearchResponse> = with(request) {
        // The term, skip, search id and goal id all come from the request, and the same request is
        // reused on every invoke.
        repository.apiService.getIndividualSearch(
            searchObj = "testSeries",
            searchTerm = term,
            skip = skip,
            limit = 15,
            searchId = searchId,
            projection = repository.searchQuery,
            goalId = goalId
        )
    }
}
