/*
 * Calls the test series service directly with the repository's popular-test projection, and
 * returns the same response type as the popular-tests fetch.
 */
package app.dashboard

import com.dornerio.tbapp.models.testSeries.popularTests.TestSeriesListResponse
import kotlinx.coroutines.CoroutineScope

class YourExamsFetch(
    private val repo: ExploreTestSeriesRepo
) : suspend (CoroutineScope) -> TestSeriesListResponse {
    // First five of the user's enrolled courses
    override suspend fun invoke(scope: CoroutineScope): TestSeriesListResponse =
        repo.testSeriesService.getPopularTests(repo.popularTestSeriesProjection(), "", "0", "5", "enrolledCourses")
}
