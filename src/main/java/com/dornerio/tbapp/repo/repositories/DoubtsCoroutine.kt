/*
 * Runs one paging step of a doubt list. The repo fetches a page with the caller's filters, then
 * updatePelriRel turns that response into the list returned.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import kotlinx.coroutines.CoroutineScope

/**
 * The doubts loaded so far with the next page appended, paged after the last doubt already loaded.
 */
internal class DoubtsCoroutine(
    private val pageType: String?,
    private val type: String?,
    private val repo: DoubtsRepo,
    private val selectedUserId: String?,
    private val entityId: String?,
    private val skip: Int,
    private val limit: Int,
    private val sort: String?,
    private val subjectFilterJson: String?,
    private val callingScreen: String?
) : suspend (CoroutineScope) -> List<DoubtItemViewType> {
    override suspend fun invoke(scope: CoroutineScope): List<DoubtItemViewType> {
        // The cursor comes from repo.lastDoubtId() when this runs, so the page continues after the
        // last doubt the repo loaded; skip and limit are passed through unchanged.
        val response = repo.getDoubtsPage(
            type, entityId, skip, limit, sort, repo.lastDoubtId(), subjectFilterJson, selectedUserId, callingScreen
        )
        return repo.updatePelriRel(response, null, pageType.orEmpty(), callingScreen)
    }
}
