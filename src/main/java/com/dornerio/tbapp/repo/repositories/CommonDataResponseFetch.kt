package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse

class CommonDataResponseFetch(private val repo: TestBookSelectRepo) : suspend () -> SuperGroupBannerResponse? {
    override suspend fun invoke(): SuperGroupBannerResponse? = kotlin.run{
        // The common data key is fixed to "calveDex".
        repo.studentApi.getCommonData("calveDex")
    }
}
