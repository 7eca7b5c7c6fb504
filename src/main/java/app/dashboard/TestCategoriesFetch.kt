/*
 * Fetches test categories from the repository as a suspend function that takes a coroutine scope.
 */
package app.dashboard

import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryResponse
import kotlinx.coroutines.CoroutineScope

class TestCategoriesFetch(
    private val repo: ExploreTestSeriesRepo
) : suspend (CoroutineScope) -> TestCategoryResponse {
    override suspend fun invoke(scope: CoroutineScope): TestCategoryResponse = repo.getTestCategories()
}
