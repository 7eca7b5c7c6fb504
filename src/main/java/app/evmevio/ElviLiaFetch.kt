/*
 * Waits for a search response started elsewhere, then has the repository turn it and the query
 * into the result list.
 */
package app.evmevio

import com.dornerio.tbapp.models.search.GlobalSearchResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class ElviLiaFetch(
    private val repo: PreSyriLinRepo,
    private val query: String,
    private val response: Deferred<GlobalSearchResponse>
) : suspend (CoroutineScope) -> List<Any> {
    /**
     * A failed deferred rethrows its exception here.
     */
    override suspend operator fun invoke(scope: CoroutineScope): List<Any> =
        repo.buildSearchResults(query, response.await())
}
