/*
 * Suspending loader that returns the repository's PririRia response for the category id fixed at
 * construction, so every invocation passes that same id.
 */
package app.dashboard

import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRiaResponse
import kotlinx.coroutines.CoroutineScope

internal class CategoryPririRiaLoader(
    private val repo: ExploreTestSeriesRepo,
    private val categoryId: String,
) : suspend (CoroutineScope) -> PririRiaResponse {
    override suspend operator fun invoke(scope: CoroutineScope): PririRiaResponse {
        return repo.getPririRia(categoryId)
    }
}
