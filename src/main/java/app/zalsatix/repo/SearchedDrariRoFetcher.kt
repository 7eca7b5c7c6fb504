/*
 * Searches saved notes through the repository's saved-notes service, wrapped as a suspend
 * function; the scope goes unused and every query value is fixed at construction.
 */
package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

class SearchedDrariRoFetcher(
    private val repo: SavedDrariRoRepo,
    private val searchKey: String,
    private val page: Int,
    private val limit: Int,
    private val sort: String
) : suspend (CoroutineScope) -> BaseResponse<SavedEntityData> {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SavedEntityData> {
        val service = repo.savedNotesService
        // All four values pass through unchanged, so paging and sorting depend on the service.
        return service.searchNotes(searchKey, page, limit, sort)
    }
}
