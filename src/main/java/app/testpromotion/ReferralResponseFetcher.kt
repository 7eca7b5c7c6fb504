/*
 * Captures an id and a flag when constructed and passes both to the repo's referral lookup each
 * time the suspend function is invoked.
 */
package app.testpromotion

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import kotlinx.coroutines.CoroutineScope

class ReferralResponseFetcher(
    private val repo: TestPromotionRepo,
    private val id: String,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> ReferralCardResponse {
    override suspend fun invoke(scope: CoroutineScope): ReferralCardResponse = repo.getReferralResponse(id, flag)
}
