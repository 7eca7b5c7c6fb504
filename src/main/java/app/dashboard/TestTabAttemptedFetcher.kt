/*
 * Suspending function object returning repo.attemptedTestAPI(key), a list that may be null; the
 * scope is unused.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

internal class TestTabAttemptedFetcher(
    private val repo: ExamScreenRepo,
    private val key: String
) : suspend (CoroutineScope) -> List<Any>? {
    override suspend fun invoke(scope: CoroutineScope): List<Any>? =
        repo.attemptedTestAPI(key)
}
