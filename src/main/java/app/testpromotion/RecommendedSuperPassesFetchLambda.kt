/*
 * Wraps one fetch of recommended super passes for a stored id as a suspend function value taking a
 * coroutine scope.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import kotlinx.coroutines.CoroutineScope

class RecommendedSuperPassesFetchLambda(private val repo: TestPromotionRepo, private val id: String) :
    suspend (CoroutineScope) -> GoalWithSubData {

    override suspend operator fun invoke(scope: CoroutineScope): GoalWithSubData {
        // Goes through a repository method rather than the service object the sibling fetches use.
        return repo.getRecommendedSuperPasses(id)
    }
}
