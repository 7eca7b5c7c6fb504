/*
 * Suspending callable that reaches the NPS repository through TestBookSelectRepo and requests the
 * feedback form for the fixed "npsSkill" type; null is returned unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.nps.NPSFeedbackForm

class FetchNpsFeedbackForm(private val repo: TestBookSelectRepo) : suspend () -> NPSFeedbackForm? {
    override suspend operator fun invoke(): NPSFeedbackForm? {
        return repo.getNpsRepo().getNPSFeedbackForm(
            globalForType = "npsSkill"
        )
    }

}
