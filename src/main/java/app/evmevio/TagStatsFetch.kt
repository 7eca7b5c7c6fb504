/*
 * Requests tag statistics for a given goal id from the repository's API, in the repository's
 * language.
 */
package app.evmevio

import com.dornerio.tbapp.models.tb_super.tag_stats.GoalTagStatsResponse

class TagStatsFetch(
    private val repo: SuperSelvoLiaRepo,
    private val goalId: String,
) {
    suspend operator fun invoke(): GoalTagStatsResponse =
        repo.api
            .getTagStatsForGoal(
                goalId = goalId,
                courseLanguages = repo.languageId
            )
}
