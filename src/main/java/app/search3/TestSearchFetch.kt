/*
 * Binds one SearchRequest to the individual-search endpoint under the "tests" type name, so it can
 * run as a no-argument suspend function that uses the repository's API service and projection.
 */
package app.search3

import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SearchResponse

internal class TestSearchFetch(
    private val repository: SuperSearchRepository,
    private val request: SearchRequest
) : suspend () -> BaseResponse<SearchResponse> {

    // Fetches one page of 15 results of the given type.
    override suspend fun invoke(): BaseResponse<SearchResponse> = with(request) {
        // The page size stays fixed at 15, so callers page by changing skip in the SearchRequest.
        repository.apiService.getIndividualSearch(
            searchObj = "tests",
            searchTerm = term,
            skip = skip,
            limit = 15,
            searchId = searchId,
            projection = repository.searchQuery,
            goalId = goalId
        )
    }
}
