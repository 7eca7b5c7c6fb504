/*
 * Fetches a goal's title through the repository. It returns null when the request throws or when
 * any link of the data, goal, properties, title chain is missing.
 */
package app.goal.usecases

import app.evmevio.GoalSubscriptionPageRepo
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse

class GetGoalTitleUseCase(private val goalSubscriptionPageRepo: GoalSubscriptionPageRepo) {
    suspend fun fetchGoalTitle(goalId: String): String? {
        val res: GoalResponse?
        var title: String? = null
        try {
            res = goalSubscriptionPageRepo.getGoalTitle(goalId)
        } catch (e: Exception) {
            return null
        }
        // Exceptions while reading the title are ignored, which leaves title null.
        try {
            title = res.data?.goal?.goalProperties?.title
        } catch (_: Exception) {
        }
        return title
    }
}
