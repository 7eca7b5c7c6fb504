package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps one banner request as a suspend function value, so callers can hold and run it like any
 * other fetch.
 */
class CalveDexBannerFetch(
    private val repo: MiniCoursesTabRepo
) : suspend (CoroutineScope) -> SuperGroupBannerResponse? {
    override suspend fun invoke(scope: CoroutineScope): SuperGroupBannerResponse? {
        // The scope parameter is unused; only the fixed key "calveDexSkillApp" selects which
        // banners come back.
        return repo.requestSuperGroupBanner("calveDexSkillApp")
    }
}
