/*
 * Suspending loader that fetches the referral card through the repository's test-series repo.
 */
package app.dashboard

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import kotlinx.coroutines.CoroutineScope

internal class ReferralCardLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> ReferralCardResponse {
    override suspend operator fun invoke(scope: CoroutineScope): ReferralCardResponse {
        // Entity id and entity type are always empty strings, and only pageType carries a value.
        return repo.testSeriesRepo.getReferralCard(
            entityId = "",
            entityType = "",
            pageType = "testSeries",
        )
    }
}
