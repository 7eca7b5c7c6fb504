/*
 * Requests the master classes for one goal from the repo's series API, filtered by the first
 * master-class series tag.
 */
package app.evmevio

import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import kotlinx.coroutines.CoroutineScope

/**
 * Because masterClassSeriesTags[0] is read, an empty list throws IndexOutOfBoundsException when
 * invoke runs.
 */
internal class OngoingSeriesFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
    private val masterClassSeriesTags: ArrayList<String>,
) : suspend (CoroutineScope) -> OngoingSeriesModel {
    /**
     * The projection comes from the repo's ongoing-series projection.
     */
    override suspend fun invoke(scope: CoroutineScope): OngoingSeriesModel =
        repo.seriesApi.getMasterClassesForGoal(goalId, masterClassSeriesTags[0], repo.ongoingSeriesProjection())
}
