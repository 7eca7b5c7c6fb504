/*
 * Runs one paged lesson search through the repo's API, exposed as a suspend function that callers
 * invoke with a CoroutineScope.
 */
package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

class SearchLessonsLoader(
    private val repo: ZalsaTixRepo,
    private val query: String,
    private val page: Int,
    private val limit: Int,
    private val filter: String
) : suspend (CoroutineScope) -> BaseResponse<SavedEntityData> {

    /**
     * Passes query, page, limit and filter through unchanged; unlike the list loaders, no fifth
     * argument is added.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SavedEntityData> =
        repo.api.searchLessons(query, page, limit, filter)
}
