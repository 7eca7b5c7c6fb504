/*
 * Wraps one referral card fetch for a stored id and refer flag as a suspend function value taking
 * a coroutine scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import kotlinx.coroutines.CoroutineScope

class ReferralResponseFetchLambda(private val repo: TestPromotionRepo, private val id: String, private val refer: Boolean) :
    suspend (CoroutineScope) -> ReferralCardResponse {

    override suspend operator fun invoke(scope: CoroutineScope): ReferralCardResponse {
        // Named arguments map the stored values directly onto the repository call.
        return repo.getReferralResponse(
            id = id,
            refer = refer
        )
    }
}
