/*
 * Runs a global search for the term and reason fixed at construction. At each call it reads the
 * search service, additional types and search fields from the repository and passes them straight
 * to getGlobalSearch, returning that result.
 */
package app.search3

import com.dornerio.tbapp.models.search.GlobalSearchResponse
import kotlinx.coroutines.CoroutineScope

internal class GlobalSearchTestFetch(
    private val repository: SearchRepo,
    private val term: String,
    private val reason: String
) : suspend (CoroutineScope) -> GlobalSearchResponse {

    override suspend fun invoke(scope: CoroutineScope): GlobalSearchResponse {
        val searchService = repository.searchService
        val additionalTypes = repository.additionalTypes
        val searchFields = repository.searchFields
        return searchService.getGlobalSearch(additionalTypes, term, reason, searchFields)
    }
}
