/*
 * Looks up the chat room info for a module item and turns a null result into an empty string.
 */
package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope

internal class GetChatRoomInfoCoroutine(
    private val repo: ReplayChatRepo,
    private val moduleItemId: String
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = repo.getChatRoomInfo(moduleItemId).orEmpty()
}
