package app.testseries.convert

import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRiaResponse

/** Loads the enrolled tests for the given goal through [TestRepoImpl]. */
internal class PririRiaSuspend(
    private val repo: TestRepoImpl,
    private val goalId: String,
) : suspend () -> PririRiaResponse {
    /**
     * The first argument is always an empty string; only the goal id varies between calls.
     */
    override suspend fun invoke(): PririRiaResponse = repo.getPririRia("", goalId = goalId)
}
