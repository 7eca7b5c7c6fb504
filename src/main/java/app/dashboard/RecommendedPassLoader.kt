/*
 * Suspending loader that fetches passes through the dashboard helper, filtered by the repository's
 * pass-filter JSON.
 */
package app.dashboard

import com.dornerio.tbapp.models.events.EventGsonTBPasses
import kotlinx.coroutines.CoroutineScope

internal class RecommendedPassLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> EventGsonTBPasses {
    override suspend operator fun invoke(scope: CoroutineScope): EventGsonTBPasses {
        // Both nextStudent and forceRefresh are always set to true here.
        return repo.dashboardHelper.fetchPasses(
            nextStudent = true,
            forceRefresh = true,
            query = repo.getPassFilterJson(),
        )
    }
}
