package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.liveClassPolling.Que
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the live questions of an entity for the joined question ids; a failed call throws to the
 * caller, so no error callback is used here.
 */
internal class FetchQuestionInfoContinuation(
    private val repo: LivePollingRepo,
    private val entityId: String?,
    private val quesIds: String,
    private val parentId: String?,
    private val parentType: String?,
    private val lessonId: String?
) : suspend (CoroutineScope) -> List<Que?>? {

    override suspend fun invoke(scope: CoroutineScope): List<Que?>? =
        repo.getQuestions(entityId, quesIds, parentId, parentType, lessonId) { }
}
