/*
 * Fetches banners for the "tbSelectBanner" key through MiniCoursesTabRepo as a suspend function of
 * a coroutine scope, so callers must handle a null response.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse
import kotlinx.coroutines.CoroutineScope

class SuperGroupBannersFetch(
    private val repo: MiniCoursesTabRepo
) : suspend (CoroutineScope) -> SuperGroupBannerResponse? {
    override suspend fun invoke(scope: CoroutineScope): SuperGroupBannerResponse? {
        // Same call as CalveDexBannerFetch; only the "tbSelectBanner" key differs.
        return repo.requestSuperGroupBanner("tbSelectBanner")
    }
}
