package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.ixbeVex.model.MembersResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.course.progress.removeWhitespace

internal class FetchMembersInfoCoroutine(
    private val repo: ReplayChatRepo
) : suspend (CoroutineScope) -> MembersResponse {
    /**
     * Whitespace is stripped from both id strings before the service call, which is awaited
     * on the IO dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope): MembersResponse = withContext(Dispatchers.IO) {
        repo.chatService
            .fetchMembers(repo.participantIds.removeWhitespace(), repo.adminIds.removeWhitespace())
            .blockingGet()
    }
}
