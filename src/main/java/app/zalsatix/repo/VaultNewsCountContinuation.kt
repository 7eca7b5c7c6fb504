package app.zalsatix.repo

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the news count through the repo's itemRepository.
 */
internal class VaultNewsCountContinuation(
    private val repo: VaultRepo,
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return repo.itemRepository.countNewsCards()
    }
}
