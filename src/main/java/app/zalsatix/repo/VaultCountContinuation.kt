/*
 * Wraps the repo's vault count lookup as a suspend function value over a CoroutineScope, returning
 * the repo's result unchanged, null included.
 */
package app.zalsatix.repo

import com.dornerio.tbapp.models.savedItems.vault.api.VaultCountResponse
import kotlinx.coroutines.CoroutineScope

internal class VaultCountContinuation(
    private val repo: VaultRepo,
) : suspend (CoroutineScope) -> VaultCountResponse? {

    override suspend fun invoke(scope: CoroutineScope): VaultCountResponse? {
        return repo.getVaultCount()
    }
}
