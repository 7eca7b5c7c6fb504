/*
 * Fetches master-class series for the landing response's goal and the tag stats' id, as a suspend
 * function whose scope argument goes unused.
 */
package app.evmevio

import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import kotlinx.coroutines.CoroutineScope

internal class MasterSeriesFilterFetch(
    private val repo: ObreDexLandingRepo,
    private val obreDexLandingResponse: SyriLinResponse,
    private val tagStats: TagStats
) : suspend (CoroutineScope) -> OngoingSeriesModel {
    override suspend fun invoke(scope: CoroutineScope): OngoingSeriesModel {
        return repo.seriesApi.getMasterClassesForGoal(
            obreDexLandingResponse.goalId,
            tagStats.id?:"",
            repo.ongoingSeriesProjection()
        )
    }
}
