/*
 * Exposes the repo's downloaded video count as a suspend function value; a null count passes
 * through unchanged.
 */
package app.zalsatix.repo

import kotlinx.coroutines.CoroutineScope

internal class VaultDownloadedCountContinuation(
    private val repo: VaultRepo,
) : suspend (CoroutineScope) -> Int? {

    override suspend fun invoke(scope: CoroutineScope): Int? {
        return repo.getDownloadedVideoCount()
    }
}
