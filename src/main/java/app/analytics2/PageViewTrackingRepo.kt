/*
 * Builds a click body from an entity type and session id, posts it to a fixed tracker URL and
 * returns the parsed response.
 */
package app.analytics2

import app.api.RawUrlService
import app.search.AnalyticsResponse
import app.search.SearchClickBody
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class PageViewTrackingRepo : BaseRepository() {

    private val apiService = getRetrofit().create(RawUrlService::class.java)

    suspend fun postEntityEvents(entityType: String?, sessionId: String?): AnalyticsResponse {
        val body = SearchClickBody(
            eType = entityType,
            sid = sessionId
        )
        // blockingGet holds an ioDispatcher thread until the Single emits, and rethrows its error
        // to the suspended caller.
        return withContext(ioDispatcher) {
            apiService.postToUrl("https://tracker.exampleapp.example/events/entity-click", body).blockingGet()
        }
    }
}
