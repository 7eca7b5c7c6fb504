/*
 * Coroutine task that fetches the user targets from the repository's dashboard service and returns
 * them inside a BaseResponse; any exception reaches whoever invokes it.
 */
package app.dashboard

import com.dornerio.tbapp.models.dashboard.userTargets.GetUserTargetsResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class UserTargetsFetcher(private val repository: DashboardRepository) : suspend (CoroutineScope) -> BaseResponse<GetUserTargetsResponse> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<GetUserTargetsResponse> = repository.getDashboardService().getUserTargets()
}
