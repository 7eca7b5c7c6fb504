/*
 * Wraps one outlier check for a stored id as a suspend function value taking a coroutine scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.scholarshipTest.rewards.OutlierResponse
import kotlinx.coroutines.CoroutineScope

class OutlierResponseFetchLambda(private val repo: TestPromotionRepo, private val id: String) :
    suspend (CoroutineScope) -> OutlierResponse {

    override suspend operator fun invoke(scope: CoroutineScope): OutlierResponse {
        // The service result is returned unchanged, with no mapping or fallback.
        return repo.testPromotionService.checkOutlier(id)
    }
}
