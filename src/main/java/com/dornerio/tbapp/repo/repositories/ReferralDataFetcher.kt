/*
 * Fetches the referral card component for one course from the repository's referral service, as a
 * suspending function of a CoroutineScope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

/**
 * Fetches referral data.
 */
internal class ReferralDataFetcher(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> ReferralCardResponse {
    override suspend fun invoke(scope: CoroutineScope): ReferralCardResponse {
        // The referral id is read from AppPrefs on each call, so the next fetch picks up any
        // change.
        val referralId = AppPrefs.getMyReferralId()
        // Every request sends the two "selectInfo" arguments unchanged.
        return repo.referralService.getReferredCardComponent(
            courseId,
            "selectInfo",
            "selectInfo",
            referralId
        )
    }
}
