/*
 * Wraps one request for the "galveVanNote" search section as a suspend function object, so the
 * caller decides when the request runs and gets the response from the repository's service.
 */
package app.galvevan.search

import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SearchResponse

/**
 * Reads the request's fields only when invoked, so changing request.skip before a call moves the
 * page; nothing is cached between calls.
 */
internal class SearchNotesPageContinuation(
    private val repository: GalveVanSearchRepository,
    private val request: SearchRequest
) : suspend () -> BaseResponse<SearchResponse> {
    /**
     * Sends the same "galveVanNote" request as SearchNotesContinuation, with paging taken from
     * request.skip and limit.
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
