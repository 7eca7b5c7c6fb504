/*
 * Requests tag statistics for the bundle's goal directly from the repository's API, passing the
 * repository's language id as the course languages.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.models.tb_super.tag_stats.GoalTagStatsResponse

class TagDataFetch(
    private val repo: SuperSelvoLiaRepo,
    private val bundle: SuperRequestBundle
) {
    suspend operator fun invoke(): GoalTagStatsResponse =
        repo.api
            .getTagStatsForGoal(
                goalId = bundle.goalId,
                courseLanguages = repo.languageId
            )
}
