/*
 * Wraps the banner lookup as a suspend function value, using the same "tbSelectBanner" key as
 * OngoingSuperGroupBannersFetch.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse
import kotlinx.coroutines.CoroutineScope

internal class UpcomingSuperGroupBannersFetch(
    private val repo: SelvoLiaSelectDashboardRepo
) : suspend (CoroutineScope) -> SuperGroupBannerResponse? {

    override suspend fun invoke(scope: CoroutineScope): SuperGroupBannerResponse? {
        // Returns null whenever scheduleApi is null.
        return repo.scheduleApi?.getCommonData("tbSelectBanner")
    }
}
