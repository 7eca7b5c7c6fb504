package app.search3

import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SearchResponse

/**
 * Pages note-chapter results; "galveVanNoteChapter" must match the type name the individual search
 * endpoint expects.
 */
internal class NoteSearchFetch(
    private val repository: SuperSearchRepository,
    private val request: SearchRequest
) : suspend () -> BaseResponse<SearchResponse> {

    // Fetches one page of 15 results of the given type.
    override suspend fun invoke(): BaseResponse<SearchResponse> = with(request) {
        // searchQuery comes from the repository when invoked, so changes after construction are
        // picked up.
        repository.apiService.getIndividualSearch(
            searchObj = "galveVanNoteChapter",
            searchTerm = term,
            skip = skip,
            limit = 15,
            searchId = searchId,
            projection = repository.searchQuery,
            goalId = goalId
        )
    }
}
