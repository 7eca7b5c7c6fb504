/*
 * Packs a paged search request into a suspend function value over a CoroutineScope, fixing the
 * query, page and sort arguments at construction.
 */
package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

// Searches the saved videos for the given query.
internal class CyroLiaSearchContinuation(
    private val repo: CyroLiaRepo,
    private val query: String,
    private val pageNo: Int,
    private val pageSize: Int,
    private val sortOrder: String,
) : suspend (CoroutineScope) -> BaseResponse<SavedEntityData> {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SavedEntityData> {
        // Passes the stored arguments straight through; the scope parameter is not read.
        return repo.apiService.searchVideos(query, pageNo, pageSize, sortOrder)
    }
}
