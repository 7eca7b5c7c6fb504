/*
 * Fetches test recommendations for one test id, with the recommendation type read from the
 * repository at call time, as a scope-taking suspend function.
 */
package app.testpromotion

import com.dornerio.tbapp.models.tests.recommend.RecommendResponse
import kotlinx.coroutines.CoroutineScope

internal class RecommendedResponseSuspend(
        private val repo: TestPromotionRepo,
        private val testId: String
) : suspend (CoroutineScope) -> RecommendResponse {
    override suspend fun invoke(scope: CoroutineScope): RecommendResponse {
        return repo.testApi.getTestRecommendation(testId, repo.recommendationType)
    }
}
