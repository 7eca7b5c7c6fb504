/*
 * Wraps one test state fetch for a stored scholarship test id as a suspend function value taking a
 * coroutine scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tests.state.TestState
import kotlinx.coroutines.CoroutineScope

class ScholarshipTestStateFetchLambda(private val repo: TestPromotionRepo, private val id: String) :
    suspend (CoroutineScope) -> TestState {

    override suspend operator fun invoke(scope: CoroutineScope): TestState {
        // Makes the same service call as TestStateFetchLambda, passing only the id.
        return repo.testPromotionService.getTestState(
            id
        )
    }

}
