/*
 * Fetches super-group banners for the fixed key "tbSelectBanner" through the repository, as a
 * function of a coroutine scope that it never uses.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse
import kotlinx.coroutines.CoroutineScope

class SuperGroupBannersFetch(private val repo: TestBookSelectRepo) : suspend (CoroutineScope) -> SuperGroupBannerResponse? {
    override suspend fun invoke(scope: CoroutineScope): SuperGroupBannerResponse? {
        return repo.getSuperGroupBanners("tbSelectBanner")
    }
}
