/*
 * Coroutine task that fetches the quick action button data from the dashboard service and returns
 * it wrapped in BaseResponse; errors reach the awaiting caller.
 */
package app.dashboard

import com.dornerio.tbapp.models.dashboard.qab.QABResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class QuickActionButtonsFetcher(private val repository: DashboardRepository) : suspend (CoroutineScope) -> BaseResponse<QABResponse> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<QABResponse> = repository.getDashboardService().getQab()
}
