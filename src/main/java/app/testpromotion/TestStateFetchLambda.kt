/*
 * Wraps one test state fetch for a stored test id as a suspend function value taking a coroutine
 * scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tests.state.TestState
import kotlinx.coroutines.CoroutineScope

class TestStateFetchLambda(private val repo: TestPromotionRepo, private val id: String) :
    suspend (CoroutineScope) -> TestState {

    override suspend operator fun invoke(scope: CoroutineScope): TestState {
        // Only the id is sent, and the service's test state is returned unchanged.
        return repo.testPromotionService.getTestState(
            id
        )
    }

}
