/*
 * Starts IdsFromSlugAsyncFetcher as a child coroutine of the given scope, waits for its response,
 * and pairs the returned data with the original slug, so callers can tell which slug the IDs
 * answer.
 */
package app.dashboard

import com.dornerio.tbapp.models.common.appLinks.GetIDsFromSlugBody
import com.dornerio.tbapp.models.common.appLinks.OnGetIDSResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class IdsFromSlugFetcher(private val slug: String, private val repository: DashboardRepository, private val data: ArrayList<GetIDsFromSlugBody>) : suspend (CoroutineScope) -> OnGetIDSResponse {
    override suspend fun invoke(scope: CoroutineScope): OnGetIDSResponse {
        val result = scope.async(block = IdsFromSlugAsyncFetcher(repository, data))
        // await rethrows any failure of the request, and in that case no OnGetIDSResponse is
        // built.
        val response = result.await()
        return OnGetIDSResponse(response.data, slug)
    }
}
