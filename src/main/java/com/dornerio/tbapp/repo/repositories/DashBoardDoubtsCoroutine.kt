package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.misc.DoubtsResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The first page of doubts of one entity, for the dashboard card.
 */
internal class DashBoardDoubtsCoroutine(
    private val repo: DoubtsRepo,
    private val type: String?,
    private val entityId: String?
) : suspend (CoroutineScope) -> DoubtsResponse {
    override suspend fun invoke(scope: CoroutineScope): DoubtsResponse =
        repo.api.getDoubts(type.orEmpty(), entityId.orEmpty(), 0, repo.getPageSize(), "", "")
}
