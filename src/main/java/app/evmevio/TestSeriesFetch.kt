/*
 * Fetches the test series for one goal from the repo's series API with the repo's test-series
 * projection, and returns the response unchanged.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries.GetSelbeBexResponse
import kotlinx.coroutines.CoroutineScope

internal class TestSeriesFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
) : suspend (CoroutineScope) -> GetSelbeBexResponse {
    override suspend fun invoke(scope: CoroutineScope): GetSelbeBexResponse =
        repo.seriesApi.getSelbeBex(goalId, repo.testSeriesProjection())
}
