/*
 * Fetches the referral card for a goal by delegating to the repository, forwarding the refresh
 * flag unchanged; the coroutine scope argument is ignored.
 */
package app.testpromotion

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import kotlinx.coroutines.CoroutineScope

internal class ReferralResponseSuspend(
        private val repo: TestPromotionRepo,
        private val goalId: String,
        private val refresh: Boolean
) : suspend (CoroutineScope) -> ReferralCardResponse {
    override suspend fun invoke(scope: CoroutineScope): ReferralCardResponse {
        return repo.getReferralResponse(goalId, refresh)
    }
}
