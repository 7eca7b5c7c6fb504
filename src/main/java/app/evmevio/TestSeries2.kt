/*
 * Requests getSelbeBex data from the repo's series API using the test-series projection.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries.GetSelbeBexResponse
import kotlinx.coroutines.CoroutineScope

internal class TestSeries2(
    private val repo: ObreDexLandingRepo,
    private val slug: String
) : suspend (CoroutineScope) -> GetSelbeBexResponse {

    /**
     * The slug field is passed as the goalId argument, so it must be a value the API accepts
     * there.
     */
    override suspend fun invoke(scope: CoroutineScope): GetSelbeBexResponse =
        repo.seriesApi.getSelbeBex(
            goalId = slug,
            projection = repo.testSeriesProjection()
        )

}
