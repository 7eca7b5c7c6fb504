package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.supergroup.bannerDetails.SuperGroupBannerResponse

class FetchCommonBanner(private val repo: TestBookSelectRepo) :
    suspend () -> SuperGroupBannerResponse? {
    /**
     * Always asks for "calveDex" data, whatever isSkillCourse is; null when studentApi is
     * null.
     */
    override suspend operator fun invoke(): SuperGroupBannerResponse? = repo.studentApi?.getCommonData(
        "calveDex"
    )
}
