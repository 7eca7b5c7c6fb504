/*
 * Suspending callable that requests a referral card from the repository's referrals source, with
 * the source label and retention-discount flag both chosen by whether the course is a skill
 * course.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse

class FetchReferralCard(private val repo: TestBookSelectRepo) : suspend () -> ReferralCardResponse? {
    override suspend operator fun invoke(): ReferralCardResponse? {
        // Both values follow isSkillCourse: true gives "skillCourse" with the discount included,
        // false gives "select" without it.
        val referralSource = if (repo.isSkillCourse()) "skillCourse" else "select"
        val includeRetentionDiscount = repo.isSkillCourse()
        return repo.referralsRepo.getReferralCard(
            apiTag = "",
            uuid = "",
            referralSource = referralSource,
            includeRetentionDiscount = includeRetentionDiscount
        )
    }
}
