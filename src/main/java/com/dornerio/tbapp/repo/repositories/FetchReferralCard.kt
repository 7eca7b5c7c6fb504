/*
 * A suspend function object that fetches the referral card, tagging the request with the repo's
 * course kind.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import kotlinx.coroutines.CoroutineScope

class FetchReferralCard(private val repo: TestBookSelectRepo) :
    suspend (CoroutineScope) -> ReferralCardResponse? {
    /**
     * Example: isSkillCourse true sends "skillCourse" with true, while false sends "select" with
     * false.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ReferralCardResponse? = repo.referralsRepo.getReferralCard(
        "",
        "",
        if (repo.isSkillCourse) { "skillCourse" } else { "select" },
        repo.isSkillCourse
    )
}
