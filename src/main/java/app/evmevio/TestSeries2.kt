package app.evmevio

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries.GetSelbeBexResponse
import kotlinx.coroutines.CoroutineScope

internal class TestSeries2(
    private val repo: ObreDexLandingRepo,
    private val slug: String
) : suspend (CoroutineScope) -> GetSelbeBexResponse {

    /**
     * The page limit is taken from repo.secondaryText, so that field must hold a value the service
     * accepts as a limit.
     */
    override suspend fun invoke(scope: CoroutineScope): GetSelbeBexResponse =
        repo.seriesApi.getSelbeBex(
            tagKey = slug,
            limit = repo.secondaryText
        )
}
