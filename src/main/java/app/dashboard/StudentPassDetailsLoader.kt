/*
 * Suspending loader that returns user pass details by delegating to the repository's panel repo,
 * taking no per-call input.
 */
package app.dashboard

import com.dornerio.tbapp.models.events.UserPassDetailsData
import kotlinx.coroutines.CoroutineScope

internal class StudentPassDetailsLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> UserPassDetailsData {
    override suspend operator fun invoke(scope: CoroutineScope): UserPassDetailsData {
        return repo.panelRepo.getUserPassDetails()
    }
}
