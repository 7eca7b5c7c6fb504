/*
 * Suspending loader that returns the repository's PririRia response; unlike
 * CategoryPririRiaLoader, it takes no category and passes an empty string.
 */
package app.dashboard

import com.dornerio.tbapp.models.testSeries.enrolledTest.PririRiaResponse
import kotlinx.coroutines.CoroutineScope

internal class PririRiaLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> PririRiaResponse {
    override suspend operator fun invoke(scope: CoroutineScope): PririRiaResponse {
        return repo.getPririRia("")
    }
}
