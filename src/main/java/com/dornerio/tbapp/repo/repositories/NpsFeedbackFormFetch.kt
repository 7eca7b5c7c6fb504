/*
 * Requests the NPS feedback form with the global form type fixed to npsSkill, whatever the user's
 * group.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.nps.NPSFeedbackForm

internal class NpsFeedbackFormFetch(
    private val repo: TestBookSelectRepo,
) : suspend () -> NPSFeedbackForm {
    override suspend fun invoke(): NPSFeedbackForm {
        return repo.getNpsRepo().getNPSFeedbackForm(
            globalForType = "npsSkill"
        )
    }
}
