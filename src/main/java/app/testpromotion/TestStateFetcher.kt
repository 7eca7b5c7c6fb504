/*
 * Requests the test state for one fixed test id from the promotion service on each invoke; the
 * scope argument goes unused.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tests.state.TestState
import kotlinx.coroutines.CoroutineScope

class TestStateFetcher(
    private val repo: TestPromotionRepo,
    private val testId: String,
) : suspend (CoroutineScope) -> TestState {
    override suspend fun invoke(scope: CoroutineScope): TestState = repo.testPromotionService.getTestState(testId)
}
