package app.evmevio

import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import kotlinx.coroutines.CoroutineScope

internal class OngoingSeries(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
    private val masterClassSeriesTags: ArrayList<String>
) : suspend (CoroutineScope) -> OngoingSeriesModel {

    /**
     * Only the first tag is sent as language, so an empty masterClassSeriesTags throws; pageName
     * comes from repo.ctaText.
     */
    override suspend fun invoke(scope: CoroutineScope): OngoingSeriesModel =
        repo.seriesApi.getOngoingSeries(
            goalId = goalId,
            language = masterClassSeriesTags[0],
            pageName = repo.ctaText
        )
}
