/*
 * Fetches the ongoing master-class series for one goal from the repo's series API, as a suspend
 * function value that ignores its scope argument.
 */
package app.evmevio

import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import kotlinx.coroutines.CoroutineScope

/**
 * The tag list is held by reference and read only when invoke runs, so its contents at that moment
 * decide the request.
 */
internal class OngoingSeries(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
    private val masterClassSeriesTags: ArrayList<String>
) : suspend (CoroutineScope) -> OngoingSeriesModel {

    /**
     * Only the first tag is sent, so an empty masterClassSeriesTags throws.
     */
    override suspend fun invoke(scope: CoroutineScope): OngoingSeriesModel =
        repo.seriesApi.getMasterClassesForGoal(
            gids = goalId,
            cids = masterClassSeriesTags[0],
            query = repo.ongoingSeriesProjection()
        )

}
