/*
 * Binds one SearchRequest to the "courses" type of the individual-search endpoint, so callers can
 * run it as a no-argument suspend function that uses the repository's API service and projection.
 */
package app.search3

import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SearchResponse

internal class CourseSearchFetch(
    private val repository: SuperSearchRepository,
    private val request: SearchRequest
) : suspend () -> BaseResponse<SearchResponse> {

    // Fetches one page of 15 results of the given type.
    override suspend fun invoke(): BaseResponse<SearchResponse> = with(request) {
        // Nothing is cached here, so each invoke makes a fresh service call with the request's
        // current values.
        repository.apiService.getIndividualSearch(
            searchObj = "courses",
            searchTerm = term,
            skip = skip,
            limit = 15,
            searchId = searchId,
            projection = repository.searchQuery,
            goalId = goalId
        )
    }
}
