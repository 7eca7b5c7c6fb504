/*
 * Requests resume state for a test attempt as a suspend function value, taking the attempt number
 * from the supplied TestState.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tests.ReattemptResumeStateResponse
import com.dornerio.tbapp.models.tests.state.TestState
import kotlinx.coroutines.CoroutineScope

/**
 * If testState.data is null, the completed count defaults to 0 and attempt 1 is requested; with 2
 * completed, attempt 3 is requested.
 */
class ReattemptResumeStateFetcher(
    private val repo: TestPromotionRepo,
    private val testId: String,
    private val testState: TestState,
) : suspend (CoroutineScope) -> ReattemptResumeStateResponse {
    // Asks for the state of the next attempt
    override suspend fun invoke(scope: CoroutineScope): ReattemptResumeStateResponse = repo.testPromotionService
        .getResumeState(testId, (testState.data?.attemptsCompleted ?: 0) + 1)
}
