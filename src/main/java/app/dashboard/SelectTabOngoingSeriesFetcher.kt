/*
 * Suspending function object that returns the repo's cached section list for the held key.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

internal class SelectTabOngoingSeriesFetcher(
    private val key: String?,
    private val repo: ExamScreenRepo
) : suspend (CoroutineScope) -> List<Any>? {
    override suspend fun invoke(scope: CoroutineScope): List<Any>? {
        // A null key returns null at once, without calling the repo.
        if (key == null) return null
        return repo.loadCachedSection(key)
    }
}
