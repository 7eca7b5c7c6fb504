/*
 * Wraps a referral card request as a suspend function value for the id fixed at construction.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class UpcomingReferralFetch(
    private val repo: SelvoLiaSelectDashboardRepo,
    private val id: String
) : suspend (CoroutineScope) -> ReferralCardResponse {

    override suspend fun invoke(scope: CoroutineScope): ReferralCardResponse {
        // Both "selectInfo" arguments are constant; the referral id is read from AppPrefs on every
        // call, not captured when the object is built.
        return repo.referralService.getReferredCardComponent(id, "selectInfo", "selectInfo", AppPrefs.getMyReferralId())
    }
}
