package app.search3

import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SearchResponse

/**
 * Pages practice-chapter results; "galveVanPracticeChapter" must match the type name the
 * individual search endpoint expects.
 */
internal class PracticeSearchFetch(
    private val repository: SuperSearchRepository,
    private val request: SearchRequest
) : suspend () -> BaseResponse<SearchResponse> {

    // Fetches one page of 15 results of the given type.
    override suspend fun invoke(): BaseResponse<SearchResponse> = with(request) {
        // skip is the offset in results: with a fixed limit of 15, page n needs skip = 15 * n,
        // e.g. third page skip 30.
        repository.apiService.getIndividualSearch(
            searchObj = "galveVanPracticeChapter",
            searchTerm = term,
            skip = skip,
            limit = 15,
            searchId = searchId,
            projection = repository.searchQuery,
            goalId = goalId
        )
    }
}
