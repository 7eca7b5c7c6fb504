package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SearchResponse

internal class SearchNotesContinuation(
    private val repository: GalveVanSearchRepository,
    private val request: SearchRequest
) : suspend () -> BaseResponse<SearchResponse> {
    /**
     * Asks for the "galveVanNote" section using the term, skip, limit and searchId carried by the
     * request.
     */
    override suspend fun invoke(): BaseResponse<SearchResponse> = repository
        .service
        .getIndividualSearch(
            "galveVanNote",
            request.term,
            request.skip,
            request.limit,
            request.searchId,
            repository.getSearchTerm()
        )
}
