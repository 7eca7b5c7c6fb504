/*
 * Suspending loader that fetches the QAB response, wrapped in BaseResponse, from the repository's
 * test-series service.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse

internal class QabLoader(
    private val repo: ExploreTestSeriesRepo,
) : suspend (CoroutineScope) -> BaseResponse<QABResponse> {
    override suspend operator fun invoke(scope: CoroutineScope): BaseResponse<QABResponse> {
        // The only argument is the fixed literal "test_tab".
        return repo.testSeriesService.getQab("test_tab")
    }
}
