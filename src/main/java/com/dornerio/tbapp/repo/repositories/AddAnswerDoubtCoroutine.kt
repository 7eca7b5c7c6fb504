package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.doubts.DoubtResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The doubt a new answer is written for; the scope is unused.
 */
internal class AddAnswerDoubtCoroutine(
    private val repo: DoubtsRepo,
    private val doubtId: String?
) : suspend (CoroutineScope) -> DoubtResponse {
    override suspend fun invoke(scope: CoroutineScope): DoubtResponse = repo.api.getDoubt(doubtId!!)
}
