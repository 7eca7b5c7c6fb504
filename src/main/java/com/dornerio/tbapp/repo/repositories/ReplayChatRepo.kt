/*
 * Serves the chat of a recorded session during replay. It reads messages from the local database
 * once a room's chat has been downloaded, and from the chat API otherwise, attaching member info
 * to server messages. Messages are gathered into one running list that grows as playback time
 * advances or as earlier pages are requested, and callers always get a copy of it. Call
 * getChatExistStatus or getChatRoomInfo first to choose the source, and getEmojiList and
 * getBlockedUsers before playback. getReplayMessages must run before getMessagesAtTime.
 * downloadReplayChat fetches a whole replay file and stores it with its emojis.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.Context
import app.api.LiveChatApi
import app.course.progress.toSeconds
import app.dao.ChatReplayDao
import app.helper.ImageUtil
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.emoji.Emoji
import com.dornerio.tbapp.models.ixbeVex.model.Member
import com.dornerio.tbapp.models.ixbeVex.model.MembersResponse
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.RoomInfo
import com.dornerio.tbapp.models.students.blockedStudents.Student
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ReplayChatRepo : BaseRepository() {

    internal var chatRoomDao: ChatReplayDao = AppDatabase.getDatabase().noteDao()
    val chatService: LiveChatApi = retrofit.create(LiveChatApi::class.java)
    /**
     * Last batch loaded by getReplayMessages, scanned by getMessagesAtTime.
     */
    private var replayMessages: List<ReplayMessage>? = null
    private var emojis: List<Emoji>? = null
    /**
     * Message with the greatest appearTime in replayMessages. Once the seek time passes it,
     * getMessagesAtTime returns null.
     */
    private var latestMessage: ReplayMessage? = null
    private var blockedStudents: List<Student>? = null
    /**
     * Stays false until getChatExistStatus runs. It selects the local database or the server in
     * getReplayMessages and getPreviousMessagesFromServer.
     */
    private var chatExists: Boolean = false
    /**
     * Rebuilt by populateUserIds each time setInfo receives a non-null list, then sent to
     * fetchMembers.
     */
    internal val participantIds = ArrayList<String>()
    internal val adminIds = ArrayList<String>()
    /**
     * Accumulated messages in display order, oldest first. Both synchronized methods and
     * getPreviousMessagesFromServer mutate it.
     */
    private val messages = ArrayList<ReplayMessage>()
    private val moduleItemStore = VideoDownloadRepo()
    private val blockedStudentsRepo = StudentsRepo()

    private val emojiDao = CommonApiRepo()

    suspend fun getChatExistStatus(roomId: String?): Boolean {
        // A last-replay timestamp of 0 counts as no downloaded chat. A null room id is queried as
        // an empty string.
        chatExists = withContext(ioDispatcher) { chatRoomDao.getLastReplayTimestamp(roomId.orEmpty()) } != 0L
        return chatExists
    }

    /**
     * Returns a mutable list so downloadReplayChat can replace entries in place.
     */
    private suspend fun loadEmojisFromDao(): MutableList<Emoji>? = emojiDao.getEmojiList()?.toMutableList()

    private suspend fun getEmojisFromDb(): List<Emoji> {
        // Null lists and null entries are dropped, so an empty result means nothing is stored.
        return withContext(ioDispatcher) { chatRoomDao.getEmojis().orEmpty().filterNotNull() }
    }

    private fun findLatestMessage(messages: List<ReplayMessage>?): ReplayMessage? {
        return messages?.maxByOrNull { it.appearTime }
    }

    /**
     * When the chat is downloaded, the id is read from the DAO on the caller's dispatcher.
     * Otherwise it is the id from fetchChatRoomInfo.
     */
    suspend fun getChatRoomInfo(roomId: String?): String? {
        getChatExistStatus(roomId)
        if (chatExists) {
            return chatRoomDao.getRoomId(roomId)
        } else {
            return withContext(ioDispatcher) {
                getChatRoomInfoFromServer(roomId)
            }
        }
    }

    fun getMessagesAtTime(seekTime: Long): List<ReplayMessage>? {
        val filteredResult = collectNewMessages(replayMessages, seekTime, latestMessage)
        return filteredResult
    }

    /**
     * Matches by whole seconds as converted by toSeconds. Null means there is no batch or the seek
     * time lies beyond the latest message. An empty list means nothing new for that second.
     * Otherwise the result is a copy of the whole accumulated list. It is synchronized together
     * with updateMessagesUpTo because both change this.messages.
     */
    @Synchronized
    private fun collectNewMessages(list: List<ReplayMessage>?, seekTime: Long, latestMessage: ReplayMessage?): List<ReplayMessage>? {
        val newMessages: MutableList<ReplayMessage>? = if (list != null) ArrayList() else null
        var messages: MutableList<ReplayMessage>? = ArrayList()
        if (latestMessage != null) {
            if (seekTime.toSeconds() <= latestMessage.appearTime.toSeconds()) {
                list?.let {
                    for (message in it) {
                        // Messages from a user whose id matches a blocked student are skipped.
                        // Nothing is skipped while blockedStudents is still null.
                        if (seekTime.toSeconds() == message.appearTime.toSeconds() && blockedStudents?.find { it.id == message.userId } == null) newMessages?.add(message)
                    }
                }

                if (newMessages != null && newMessages.isNotEmpty()) {
                    this.messages.addAll(newMessages)
                    messages = this.messages.toMutableList()
                }
                return messages
            }
        }
        return null
    }

    suspend fun getBlockedUsers() {
        blockedStudents = blockedStudentsRepo.getBlockedUsers()
    }

    /**
     * Stored emojis take precedence over CommonApiRepo's list. The result is cached for
     * updateMessagesUpTo to resolve emojiUrl.
     */
    suspend fun getEmojiList(): List<Emoji>? {
        val list = getEmojisFromDb()
        if (list.isNotEmpty()) {
            emojis = list
        } else {
            emojis = loadEmojisFromDao()
        }
        return emojis
    }

    suspend fun getPreviousMessagesFromServer(roomId: String): List<ReplayMessage>? {
        val earliestChatId = messages.firstOrNull()
        // Asks for the ten ranks before the earliest loaded one: an earliest rank of 25 gives
        // start 15 and end 24.
        val startIndex = earliestChatId?.rank?.minus(10)
        val endIndex = earliestChatId?.rank?.minus(1)
        val earliestChatTimestamp = earliestChatId?.appearTime

        // A first message of rank 1 means nothing earlier exists. If the list is empty, endIndex
        // is null and there is nothing to request from the server.
        if (endIndex == 0 || (endIndex == null && !chatExists)) {
            return null
        }

        // Server pages pass through setInfo, which attaches member info in place and returns the
        // same list. The database path uses the earliest timestamp, or 0 when the list is empty.
        val messagesReplay = if (!chatExists) {
            val response = withContext(ioDispatcher) {
                chatService.getReplayMessages(roomId, start = startIndex.toString(), end = endIndex.toString()).data?.messages
            }
            setInfo(response)
        } else {
            withContext(ioDispatcher) {
                chatRoomDao.getReplayChatsLimited(roomId, earliestChatTimestamp ?: 0L, 10)
            }?.reversed()
        }
        if (messagesReplay != null) {
            // Inserted at index 0 so the earlier page precedes the messages already shown.
            messages.addAll(0, messagesReplay)
        }
        return messages.toMutableList()
    }

    private suspend fun getReplayMessagesFromServer(roomId: String?, seekTime: Long, limit: Int): List<ReplayMessage>? {
        return withContext(ioDispatcher) {
            chatService.getReplayMessages(roomId.orEmpty(), seekTime.toString(), limit, "30000").data?.messages }
    }

    /**
     * Keeps batch messages with appearTime at or before seekTime, sorted by rank; appearTimes
     * 1000, 5000 and 9000 with seekTime 5000 keep two. shouldMinus replaces the accumulated list
     * instead of appending to it. Emoji URLs are then set on every accumulated message. With
     * nothing at or before seekTime, the list is left untouched and the result is null.
     */
    @Synchronized
    private fun updateMessagesUpTo(list: List<ReplayMessage>?, seekTime: Long, shouldMinus: Boolean): List<ReplayMessage>? {
        var messages: MutableList<ReplayMessage>? = null
        val loadedMessages = list?.filter { it.appearTime <= seekTime }?.sortedBy { it.rank }
        if (loadedMessages != null && loadedMessages.isNotEmpty()) {
            if (shouldMinus) this.messages.clear()
            this.messages.addAll(loadedMessages)
            for (message in this.messages) {
                if (message.emojiId != null) {
                    val emoji = emojis?.firstOrNull() { it.id == message.emojiId }
                    if (emoji != null) message.emojiUrl = emoji.url
                }
            }
            messages = this.messages.toMutableList()
        }
        return messages
    }

    /**
     * latestMessage is recomputed from the fresh batch so getMessagesAtTime knows where that batch
     * ends. The cast holds because updateMessagesUpTo returns either a MutableList copy or null.
     */
    suspend fun getReplayMessages(roomId: String?, seekTime: Long, limit: Int, shouldMinus: Boolean): MutableList<ReplayMessage>? {
        if (chatExists) {
            replayMessages = getMessagesInRange(roomId, seekTime, limit, shouldMinus)
        } else {
            replayMessages = getReplayMessagesFromServer(roomId, seekTime, limit)
            replayMessages = setInfo(replayMessages)
        }
        latestMessage = findLatestMessage(replayMessages)
        return updateMessagesUpTo(replayMessages, seekTime, shouldMinus) as MutableList?
    }

    private suspend fun getMessagesInRange(roomId: String?, seekTime: Long, limit: Int, shouldMinus: Boolean): List<ReplayMessage>? {
        // Looks 30 seconds ahead: a seekTime of 60000 queries with 90000.
        val endTime = seekTime + 30 * 1000L
        return withContext(ioDispatcher) {
            val loadedMessages = queryMessagesFromDb(roomId, endTime, limit).toMutableList()
            // With shouldMinus, the loaded list comes back reversed, or null when it is empty.
            if (shouldMinus) mergeMessageLists(emptyList(), loadedMessages) else loadedMessages
        }
    }

    /**
     * Returns the API's success flag. Null room and user ids are sent as empty strings.
     */
    suspend fun reportChatMessage(
        messageId: String,
        roomId: String?,
        reportedUserId: String?,
        reason: String
    ): Boolean {
        val response = withContext(ioDispatcher) {
            chatService.reportChatMessage(roomId.orEmpty(), messageId, reportedUserId.orEmpty(), reason)
        }
        return response.success
    }

    /**
     * Runs on the caller's dispatcher, and a null DAO result becomes an empty list.
     */
    internal suspend fun queryMessagesFromDb(roomId: String?, seekTime: Long, limit: Int): List<ReplayMessage> {
        val messages = chatRoomDao.getReplayChatsLimited(
                roomId = roomId.orEmpty(), startTime = seekTime,
                limit = limit)
        return messages.orEmpty()
    }

    /**
     * downloadReplayChat only calls this with a non-empty room name.
     */
    private fun buildReplayFileUrl(key: String?): String {
        return "http://cdn.example/offline-chat/chat_$key.json"
    }

    private suspend fun getChatRoomInfoFromServer(parameter: String?): String? {
        return withContext(ioDispatcher) { chatService.fetchChatRoomInfo(parameter.orEmpty()).data?.id }
    }
    /**
     * Reverses messages in place, then appends the other list: [a, b] with [c] gives [b, a, c].
     * Returns null when both are empty.
     */
    internal fun mergeMessageLists(neededLoadedMessages: List<ReplayMessage>, messages: MutableList<ReplayMessage>): List<ReplayMessage>? {
        messages.reverse()
        messages.addAll(neededLoadedMessages)
        return if (messages.isEmpty()) {
            null
        } else {
            messages
        }
    }

    /**
     * Saves a clone with an empty room name through VideoDownloadRepo, which makes
     * downloadReplayChat return early for that item next time.
     */
    private fun resetRoomName(moduleItem: ModuleItemViewType) {
        val item = moduleItem.clone()
        item.roomName = ""
        saveModuleItem(item)
    }

    /**
     * The member lookup blocks on fetchMembers inside the IO dispatcher. Any failure is printed
     * and swallowed, and the messages are returned without member info.
     */
    private suspend fun setInfo(chatMessages: List<ReplayMessage>?): List<ReplayMessage>? {
        chatMessages?.let { populateUserIds(it) }
        if (participantIds.isNotEmpty() || (adminIds.isNotEmpty() && chatMessages != null)) {
            coroutineScope {
                try {
                    val response =
                        withContext(ioDispatcher) {
                            chatService.fetchMembers(participantIds.joinToString(","), adminIds.joinToString(",")).blockingGet()
                        } as MembersResponse

                    return@coroutineScope applyMemberInfo(
                        chatMessages,
                        response.data
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        return chatMessages
    }

    /**
     * Compares every message with every member. When several members share an id, the last one
     * wins.
     */
    private fun applyMemberInfo(chatMessages: List<ReplayMessage>?, members: List<Member>?) {
        chatMessages?.let {
            for (message in it) {
                members?.forEach { member ->
                    if (message.userId.equals(member.id)) {
                        message.memberInfo = member
                    }
                }
            }
        }
    }
    /**
     * Roles other than the two constants, and messages without a userId, are skipped. A user
     * appears once per message, so ids can repeat.
     */
    private fun populateUserIds(chatMessages: List<ReplayMessage>) {
        participantIds.clear()
        adminIds.clear()
        for (message in chatMessages) if (message.role.equals(PARTICIPANT)) message.userId?.let { participantIds.add(it) } else if (message.role.equals(ROLE)) message.userId?.let { adminIds.add(it) }
    }
    private fun saveModuleItem(moduleItem: ModuleItemViewType) {
        moduleItemStore.saveDownloadItem(moduleItem)
    }
    /**
     * The room id stored with RoomInfo comes from the first message. An empty file resets the room
     * name. After that, each emoji URL is downloaded to a file named after the emoji id, and the
     * entry is replaced by a copy holding whatever ImageUtil.downloadFile returned. An exception
     * anywhere in the fetch, the cast or the emoji step resets the room name.
     */
    suspend fun downloadReplayChat(moduleItem: ModuleItemViewType, context: Context) {
        if (moduleItem.roomName.length <= 0) return
        try {
            val messagesData = withContext(ioDispatcher) { chatService.fetchReplayMessages(buildReplayFileUrl(moduleItem.roomName)) }

            // This cast throws if the API result is not an ArrayList, which leads to the reset in
            // the catch block.
            val neededToSaveMessages: ArrayList<ReplayMessage> = messagesData as ArrayList<ReplayMessage>

            if (!neededToSaveMessages.isEmpty()) {
                val roomId = neededToSaveMessages.first().roomId
                withContext(ioDispatcher) {
                    chatRoomDao.insertReplayChats(RoomInfo(moduleItem.roomName, roomId.orEmpty()), neededToSaveMessages)
                }
            } else {
                resetRoomName(moduleItem)
            }

            val emojis = loadEmojisFromDao()
            if (emojis != null) {
                for ((ix, em) in emojis.withIndex()) {
                    val emoji = em.url?.let { url -> em.copy(url = ImageUtil.downloadFile(url, context, em.id.toString() + ".svg")) }
                    if (emoji != null) {
                        emojis[ix] = emoji
                    }
                }
                chatRoomDao.insertEmojis(emojis)
            }
        } catch (ex: Exception) {
            ex.toString()
            resetRoomName(moduleItem)
        }
    }
    companion object {
        const val PARTICIPANT = "participant"
        const val ROLE = "admin"
    }
}
