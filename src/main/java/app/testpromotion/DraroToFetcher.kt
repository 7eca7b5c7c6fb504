/*
 * Packages this test's service request as a suspend function value that runs only when invoked
 * with a CoroutineScope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tests.draroTo.DraroToResponse
import kotlinx.coroutines.CoroutineScope

class DraroToFetcher(
    private val repo: TestPromotionRepo,
    private val testId: String,
    private val isRetake: Boolean,
) : suspend (CoroutineScope) -> DraroToResponse {
    /**
     * The attempt number is read from the repo on each invoke, and the scope is never used.
     */
    override suspend fun invoke(scope: CoroutineScope): DraroToResponse = repo.testPromotionService.getDraroTo(
        testId,
        isRetake,
        repo.getAttemptNo()
    )
}
