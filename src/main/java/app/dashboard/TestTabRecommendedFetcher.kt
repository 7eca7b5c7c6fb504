/*
 * Binds a repo and key into a suspending function object; each invoke returns
 * repo.recommendedAPI(key) as a nullable BaseResponse of RecommendedTestExamScreen, ignoring the
 * scope.
 */
package app.dashboard

import com.dornerio.tbapp.models.exam.examScreen.RecommendedTestExamScreen
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class TestTabRecommendedFetcher(
    private val repo: ExamScreenRepo,
    private val key: String
) : suspend (CoroutineScope) -> BaseResponse<RecommendedTestExamScreen>? {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<RecommendedTestExamScreen>? =
        repo.recommendedAPI(key)
}
