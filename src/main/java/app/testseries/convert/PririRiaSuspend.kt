package app.testseries.convert

import kotlinx.coroutines.CoroutineScope
import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRiaResponse

/** Loads the enrolled tests for the given goal through [TestRepoImpl]. */
internal class PririRiaSuspend(
    private val repo: TestRepoImpl,
    private val goalId: String,
) : suspend (CoroutineScope) -> PririRiaResponse {
    /**
     * The projection is always an empty string (every field); only the goal id varies between calls.
     */
    override suspend fun invoke(scope: CoroutineScope): PririRiaResponse =
        repo.getTestSeriesService().getAsyncPririRia("", goalIds = goalId)
}
