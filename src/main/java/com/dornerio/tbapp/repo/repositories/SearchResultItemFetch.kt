/*
 * Suspend function object that searches global filters by key, ignoring its scope and reading tag
 * count and page size from repo on each call.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.dnd.GlobalFilterResponse
import kotlinx.coroutines.CoroutineScope

internal class SearchResultItemFetch(
    private val repo: DoubtFilterRepo,
    private val key: String,
) : suspend (CoroutineScope) -> GlobalFilterResponse {

    override suspend fun invoke(scope: CoroutineScope): GlobalFilterResponse {
        return repo.api.searchGlobalFilters(key, repo.getTagCount(), repo.getPageSize())
    }
}
