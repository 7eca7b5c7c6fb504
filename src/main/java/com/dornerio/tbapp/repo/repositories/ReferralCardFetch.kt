/*
 * Fetches the referral card with a course type chosen from super-group membership.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse

internal class ReferralCardFetch(
    private val repo: TestBookSelectRepo,
) : suspend () -> ReferralCardResponse {
    override suspend fun invoke(): ReferralCardResponse {
        // Super-group users get skillCourse, others select; the same flag is read again as the
        // last argument.
        val courseType = if (repo.isSuperGroupUser()) {
            "skillCourse"
        } else {
            "select"
        }

        return repo.referralsRepo.getReferralCard(
            "",
            "",
            courseType,
            repo.isSuperGroupUser()
        )
    }
}
