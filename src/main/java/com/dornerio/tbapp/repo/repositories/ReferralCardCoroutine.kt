/*
 * Requests the referral card for "testSeries" with the other two arguments fixed, as a suspend
 * function of a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import kotlinx.coroutines.CoroutineScope

internal class ReferralCardCoroutine(
    private val repo: RalbeDorRepo,
) : suspend (CoroutineScope) -> ReferralCardResponse {

    override suspend fun invoke(scope: CoroutineScope): ReferralCardResponse =
        repo.referralsRepo.getReferralCard("", "", "testSeries")
}
