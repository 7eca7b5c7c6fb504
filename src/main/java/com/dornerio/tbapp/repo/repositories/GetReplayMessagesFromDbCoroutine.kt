package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads messages in the from..to range, optionally merged with up to prev earlier messages.
 */
internal class GetReplayMessagesFromDbCoroutine(
    private val isFetchMessagesFromDb: Boolean,
    private val prev: Int,
    private val repo: ReplayChatRepo,
    private val chatRoomInfo: String,
    private val from: Long,
    private val to: Long
) : suspend (CoroutineScope) -> List<ReplayMessage> {
    override suspend fun invoke(scope: CoroutineScope): List<ReplayMessage> {
        // Started before the branch so the range query runs concurrently with the earlier-messages
        // query in the merge case.
        val calForChatTime = scope.async { repo.chatRoomDao.getReplayChatsInRange(chatRoomInfo, from, to) }
        return when {
            !isFetchMessagesFromDb -> calForChatTime.await()
            // Zero earlier messages requested, so the range result is returned without a second
            // query.
            prev == 0 -> calForChatTime.await()
            else -> {
                // Earlier messages are loaded in parallel and merged with the ones in range
                val calForPrevChats = scope.async {
                    repo.queryMessagesFromDb(chatRoomInfo, from, prev)
                }
                // Both queries run in the given scope; a failure in either surfaces at its await.
                val currentMessages = calForChatTime.await()
                val prevMessages = calForPrevChats.await()
                // The earlier messages come from the database newest first; the merge flips them to
                // ascending order and appends the ones in range.
                repo.mergeMessageLists(currentMessages, prevMessages.toMutableList()).orEmpty()
            }
        }
    }
}
