/*
 * Suspending callable that asks the repository for super-group banners with the fixed
 * "tbSelectBanner" argument; a null response is returned unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse

class FetchSuperGroupBanners(private val repo: TestBookSelectRepo) : suspend () -> SuperGroupBannerResponse? {
    override suspend operator fun invoke(): SuperGroupBannerResponse? {
        return repo.getSuperGroupBanners("tbSelectBanner")
    }
}
