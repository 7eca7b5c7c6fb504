/*
 * Wraps one fetch of scholarship rewards for a stored id as a suspend function value taking a
 * coroutine scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.scholarshipTest.rewards.ScholarshipRewards
import kotlinx.coroutines.CoroutineScope

class ScholarshipRewardFetchLambda(private val repo: TestPromotionRepo, private val id: String) :
    suspend (CoroutineScope) -> ScholarshipRewards {

    override suspend operator fun invoke(scope: CoroutineScope): ScholarshipRewards {
        // The service result is returned as is, with no null handling.
        return repo.testPromotionService.getScholarshipRewards(id)
    }
}
