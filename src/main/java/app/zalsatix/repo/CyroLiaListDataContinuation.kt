package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

// Loads one page of saved videos for the given entity type.
internal class CyroLiaListDataContinuation(
    private val repo: CyroLiaRepo,
    private val entityType: String,
    private val pageNo: Int,
    private val pageSize: Int,
    private val sortOrder: String,
) : suspend (CoroutineScope) -> BaseResponse<SavedEntityData> {

    /**
     * The scope argument is unused. The request carries the session token through the shared
     * client, so each page request uses the token current at that moment.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SavedEntityData> {
        return repo.apiService.getCyroLia(entityType, pageNo, pageSize, sortOrder)
    }
}
