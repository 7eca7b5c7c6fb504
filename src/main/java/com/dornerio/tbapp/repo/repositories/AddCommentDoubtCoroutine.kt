package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.doubts.DoubtResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The doubt with the one answer a new comment is written for; the scope is unused.
 */
internal class AddCommentDoubtCoroutine(
    private val repo: DoubtsRepo,
    private val doubtId: String?,
    private val answerId: String?
) : suspend (CoroutineScope) -> DoubtResponse {
    override suspend fun invoke(scope: CoroutineScope): DoubtResponse =
        repo.api.getDoubtAnswer(doubtId!!, answerId!!)
}
