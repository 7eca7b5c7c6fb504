/*
 * Wraps one fetch of the resume state for the next attempt of a test, based on a test state passed
 * in.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tests.ReattemptResumeStateResponse
import com.dornerio.tbapp.models.tests.state.TestState
import kotlinx.coroutines.CoroutineScope

class ReattemptResumeStateFetchLambda(private val repo: TestPromotionRepo, private val id: String, private val state: TestState) :
    suspend (CoroutineScope) -> ReattemptResumeStateResponse {

    override suspend operator fun invoke(scope: CoroutineScope): ReattemptResumeStateResponse {
        // The attempt sent is one more than the attempts already completed, so 2 completed gives
        // 3, and missing data or count gives 1.
        return repo.testPromotionService.getResumeState(
            id, state.data?.attemptsCompleted?.plus(1) ?: 1
        )
    }

}
