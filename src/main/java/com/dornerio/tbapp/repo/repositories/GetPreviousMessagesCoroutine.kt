/*
 * Loads up to 20 stored messages of a chat room from before a given time, and skips the query when
 * there is no time.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import kotlinx.coroutines.CoroutineScope

internal class GetPreviousMessagesCoroutine(
    private val time : Long?,
    private val repo : ReplayChatRepo,
    private val chatRoomInfo : String
) : suspend (CoroutineScope) -> List<ReplayMessage>? {
    override suspend fun invoke(scope: CoroutineScope): List<ReplayMessage>? {
        // With no time, the result is null, not an empty list.
        if (time == null) return null
        return repo.queryMessagesFromDb(chatRoomInfo, time, 20)
    }
}
