/*
 * Wraps the repo's recent saved items fetch as a suspend function value over a CoroutineScope; the
 * scope is not read and a null response passes through.
 */
package app.zalsatix.repo

import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityData
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class VaultRecentItemsContinuation(
    private val repo: VaultRepo,
) : suspend (CoroutineScope) -> BaseResponse<SavedEntityData?>? {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<SavedEntityData?>? {
        return repo.getRecentSavedItems()
    }
}
