package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.liveClassPolling.summary.EntityQuestionSummaryResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the poll summary of every question of the entity (no question id given).
 */
internal class FetchQuestionSummaryContinuation(
    private val repo: LivePollingRepo,
    private val entityId: String?,
    private val parentId: String?,
    private val parentType: String?,
    private val lessonId: String?
) : suspend (CoroutineScope) -> EntityQuestionSummaryResponse? {

    override suspend fun invoke(scope: CoroutineScope): EntityQuestionSummaryResponse? =
        repo.getEntityQuestionSummaryFromRemote(null, entityId, parentId, parentType, lessonId)
}
