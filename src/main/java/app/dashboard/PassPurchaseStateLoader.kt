/*
 * Suspending loader that fetches the pass purchase state from the repository's dashboard helper.
 */
package app.dashboard

import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateResponse
import kotlinx.coroutines.CoroutineScope

internal class PassPurchaseStateLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> PassPurchaseStateResponse {
    override suspend operator fun invoke(scope: CoroutineScope): PassPurchaseStateResponse {
        // The argument is the fixed literal "testSeries".
        return repo.dashboardHelper.fetchPurchaseState("testSeries")
    }
}
