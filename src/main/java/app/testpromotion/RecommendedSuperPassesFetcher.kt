/*
 * Defers a recommended super pass lookup for one fixed super group id until invoked, then returns
 * the repo's result directly.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import kotlinx.coroutines.CoroutineScope

class RecommendedSuperPassesFetcher(
    private val repo: TestPromotionRepo,
    private val superGroupId: String,
) : suspend (CoroutineScope) -> GoalWithSubData {
    override suspend fun invoke(scope: CoroutineScope): GoalWithSubData = repo.getRecommendedSuperPasses(superGroupId)
}
