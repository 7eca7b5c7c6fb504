/*
 * Wraps one test API fetch as a suspend function taking a coroutine scope, which it ignores; the
 * attempt number is read from the repository.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tests.draroTo.DraroToResponse
import kotlinx.coroutines.CoroutineScope

internal class DraroToSuspend(
        private val repo: TestPromotionRepo,
        private val testId: String,
        private val isFresh: Boolean
) : suspend (CoroutineScope) -> DraroToResponse {

    override suspend fun invoke(scope: CoroutineScope): DraroToResponse = repo.testApi.getDraroTo(testId, isFresh, repo.getAttemptNo())
}
