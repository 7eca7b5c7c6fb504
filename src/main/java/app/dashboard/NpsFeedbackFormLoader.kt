/*
 * Suspending loader that fetches the NPS feedback form through the repository's card repo.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import com.dornerio.tbapp.models.nps.NPSFeedbackForm

internal class NpsFeedbackFormLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> NPSFeedbackForm {
    override suspend operator fun invoke(scope: CoroutineScope): NPSFeedbackForm {
        // The form key is the fixed literal "npsPass".
        return repo.cardRepo.getNPSFeedbackForm("npsPass")
    }
}
