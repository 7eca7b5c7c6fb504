package app.dashboard

import com.dornerio.tbapp.models.nps.NPSFeedbackForm

internal class NpsFeedbackFormLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend () -> NPSFeedbackForm {
    override suspend operator fun invoke(): NPSFeedbackForm {
        // The form is requested with the fixed "npsPass" key.
        return repo.cardRepo.getNPSFeedbackForm("npsPass")
    }
}
