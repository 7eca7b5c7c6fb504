/*
 * Loads super-group banners for one fixed section key, tbSelectBanner, through the repository,
 * with no user state passed in.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse

internal class SuperGroupBannersFetch(
    private val repo: TestBookSelectRepo,
) : suspend () -> SuperGroupBannerResponse {
    override suspend fun invoke(): SuperGroupBannerResponse {
        val bannerKey = "tbSelectBanner"

        return repo.getSuperGroupBanners(
            sectionValue = bannerKey
        )
    }
}
