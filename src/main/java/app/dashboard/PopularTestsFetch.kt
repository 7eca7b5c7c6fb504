/*
 * Packages a popular-test-series request as a suspend function that callers invoke like a lambda.
 */
package app.dashboard

import com.dornerio.tbapp.models.testSeries.popularTests.TestSeriesListResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The query strings are fixed at construction and forwarded unchanged on each call.
 */
class PopularTestsFetch(
    private val repo: ExploreTestSeriesRepo,
    private val limit: String,
    private val offset: String,
    private val sortBy: String,
    private val ids: String
) : suspend (CoroutineScope) -> TestSeriesListResponse {
    override suspend fun invoke(scope: CoroutineScope): TestSeriesListResponse =
        repo.getAsyncPopularTests(limit, offset, sortBy, ids)
}
