/*
 * Requests the resume state of a test reattempt, deriving the next attempt number from the given
 * test state.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tests.ReattemptResumeStateResponse
import com.dornerio.tbapp.models.tests.state.TestState
import kotlinx.coroutines.CoroutineScope

internal class ReattemptResumeStateSuspend(
    private val repo: TestPromotionRepo,
    private val testId: String,
    private val state: TestState
) : suspend (CoroutineScope) -> ReattemptResumeStateResponse {
    override suspend fun invoke(scope: CoroutineScope): ReattemptResumeStateResponse {
        // Completed count plus one, so 2 completed asks for attempt 3; missing data or count
        // defaults to 1.
        val attemptNum = state.data?.attemptsCompleted?.plus(1) ?: 1
        return repo.testApi.getResumeState(testId, attemptNum)
    }
}
