/*
 * Fetches tag statistics for one goal in the selected language from the repo's landing API.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.models.tb_super.tag_stats.GoalTagStatsResponse
import kotlinx.coroutines.CoroutineScope

internal class TagData(
    private val repo: ObreDexLandingRepo,
    private val goalId: String,
    private val languageSelected: DalteViaLanguage
) : suspend (CoroutineScope) -> GoalTagStatsResponse {

    /**
     * Only the language's id is sent, not the whole DalteViaLanguage; the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope): GoalTagStatsResponse =
        repo.landingApi.getTagStatsForGoal(
            goalId,
            languageSelected.id
        )
}
