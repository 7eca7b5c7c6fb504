/*
 * Fetches tag stats for a goal and tag from the landing API and returns the data's classes, which
 * is null if data or classes is null.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import kotlinx.coroutines.CoroutineScope

internal class TagsFetch(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
    private val tagId: String,
) : suspend (CoroutineScope) -> ArrayList<TagStats>? {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<TagStats>? =
        repo.landingApi.getTagStatsForGoal(goalId, tagId).data?.classes
}
