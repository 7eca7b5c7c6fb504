/*
 * Binds a repo and key into a suspending function object; each invoke returns
 * repo.testForYouAPI(key), a nullable BaseResponse of TestSeriesList, and ignores the scope.
 */
package app.dashboard

import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class TestTabForYouFetcher(
    private val repo: ExamScreenRepo,
    private val key: String
) : suspend (CoroutineScope) -> BaseResponse<TestSeriesList>? {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<TestSeriesList>? =
        repo.testForYouAPI(key)
}
