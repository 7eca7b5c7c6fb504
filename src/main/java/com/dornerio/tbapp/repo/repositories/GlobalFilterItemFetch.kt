package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.dnd.GlobalFilterResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Typed as a suspend function of CoroutineScope so it can be passed where a fetch lambda is
 * expected.
 */
internal class GlobalFilterItemFetch(
    private val repo: DoubtFilterRepo,
    private val category: String,
) : suspend (CoroutineScope) -> GlobalFilterResponse {

    // Loads the first page of 50 global filter items for the category
    override suspend fun invoke(scope: CoroutineScope): GlobalFilterResponse {
        // Offset 0 and limit 50 are fixed, so only the first page is ever fetched here.
        return repo.api.getGlobalFilters(category, 0, 50)
    }
}
