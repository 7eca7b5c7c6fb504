/*
 * Wraps the repository's recommended super pass lookup for one goal id as a suspend function; the
 * coroutine scope parameter is unused.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import kotlinx.coroutines.CoroutineScope

internal class RecommendedSuperPassesSuspend(
        private val repo: TestPromotionRepo,
        private val goalId: String
) : suspend (CoroutineScope) -> GoalWithSubData {
    override suspend fun invoke(scope: CoroutineScope): GoalWithSubData {
        return repo.getRecommendedSuperPasses(goalId)
    }
}
