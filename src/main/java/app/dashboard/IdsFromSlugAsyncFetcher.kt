/*
 * Coroutine task that sends the list of slug request bodies to the repository's dashboard service
 * and returns the ID lookup response as received; IdsFromSlugFetcher runs it through async.
 */
package app.dashboard

import com.dornerio.tbapp.models.common.appLinks.GetIDsFromSlugBody
import com.dornerio.tbapp.models.common.appLinks.GetIDsFromSlugResponse
import kotlinx.coroutines.CoroutineScope

internal class IdsFromSlugAsyncFetcher(private val repository: DashboardRepository, private val data: ArrayList<GetIDsFromSlugBody>) : suspend (CoroutineScope) -> GetIDsFromSlugResponse {
    override suspend fun invoke(scope: CoroutineScope): GetIDsFromSlugResponse = repository.getDashboardService().getIdsFromSlugs(data)
}
