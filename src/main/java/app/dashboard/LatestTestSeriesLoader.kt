/*
 * Suspending loader for the latest test series that first builds the projection from the
 * repository, then passes it to the test-series service.
 */
package app.dashboard

import com.dornerio.tbapp.models.testSeriesSections.models.LatestTestSeriesResponse
import kotlinx.coroutines.CoroutineScope

internal class LatestTestSeriesLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> LatestTestSeriesResponse {
    override suspend operator fun invoke(scope: CoroutineScope): LatestTestSeriesResponse {
        return repo.testSeriesService.getLatestTestSeries(repo.latestTestSeriesProjection())
    }
}
