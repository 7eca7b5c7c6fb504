/*
 * Wraps the repository's banner lookup as a suspend function value keyed by the constant
 * "tbSelectBanner".
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse
import kotlinx.coroutines.CoroutineScope

internal class OngoingSuperGroupBannersFetch(
    private val repo: SelvoLiaSelectDashboardRepo
) : suspend (CoroutineScope) -> SuperGroupBannerResponse? {

    override suspend fun invoke(scope: CoroutineScope): SuperGroupBannerResponse? {
        // The safe call yields null when scheduleApi is null, which is why the return type is
        // nullable.
        return repo.scheduleApi?.getCommonData("tbSelectBanner")
    }
}
