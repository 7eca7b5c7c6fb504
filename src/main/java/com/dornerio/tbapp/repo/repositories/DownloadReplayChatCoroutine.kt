/*
 * Saves a chat room's replay messages to the local database when run as a suspend lambda. The room
 * name comes from the module item and is paired with the given chat room id.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.RoomInfo
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import kotlinx.coroutines.CoroutineScope

internal class DownloadReplayChatCoroutine(
    private val repo: ReplayChatRepo,
    private val moduleItem: ModuleItemViewType,
    private val chatRoomId: String,
    private val messages: ArrayList<ReplayMessage>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the DAO insert does all the work.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repo.chatRoomDao.insertReplayChats(RoomInfo(moduleItem.roomName, chatRoomId), messages)
    }
}
