/*
 * Suspending loader for popular test series that passes the category, exam and lang values
 * captured at construction, in that order, to the repository on every invocation.
 */
package app.dashboard

import com.dornerio.tbapp.models.testSeries.popularTests.TestSeriesListResponse
import kotlinx.coroutines.CoroutineScope

internal class PopularTestsLoader(
    private val repo: ExploreTestSeriesRepo,
    private val categoryId: String,
    private val examId: String,
    private val lang: String,
) : suspend (CoroutineScope) -> TestSeriesListResponse {
    override suspend operator fun invoke(scope: CoroutineScope): TestSeriesListResponse {
        return repo.getPopularTestSeries(categoryId, examId, lang)
    }
}
