/*
 * Wraps one suspend fetch of the DraroTo response for a stored id and refresh flag, so callers can
 * pass it as a function value.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tests.draroTo.DraroToResponse
import kotlinx.coroutines.CoroutineScope

class DraroToFetchLambda(private val repo: TestPromotionRepo, private val id: String, private val refresh: Boolean) :
    suspend (CoroutineScope) -> DraroToResponse {

    override suspend operator fun invoke(scope: CoroutineScope): DraroToResponse {
        // The attempt number is read from the repository on each call rather than fixed when the
        // object is built.
        return repo.testPromotionService.getDraroTo(
            id,
            refresh,
            repo.getAttemptNo()
        )
    }
}
