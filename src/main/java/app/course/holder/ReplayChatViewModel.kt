/*
 * Loads replay chat messages for a room through ReplayChatRepo and publishes them through
 * LiveData. getChatRoomInfo must succeed first, because it stores the chat id; while that id is
 * null, loadPreviousMessages and loadReplayMessages return without doing anything.
 * loadCachedMessages serves a playback time from the repo and falls back to a network load gated
 * by nextRefreshTime. applyModeration rewrites a given list and publishes it as filteredMessages.
 * Exceptions inside the loaders are caught and dropped.
 */
package app.course.holder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ReplayChatRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ReplayChatViewModel constructor(private val chatsRepo: ReplayChatRepo) : ViewModel() {
    private val replayMessages = MutableLiveData<List<ReplayMessage?>?>()
    private val previousMessages = MutableLiveData<List<ReplayMessage?>?>()
    private val filteredMessages = MutableLiveData<List<ReplayMessage?>?>()
    private val errorResult = MutableLiveData<RequestResult<Any>>()
    /**
     * Last result of loadReplayMessages, stored even when position is 0 and nothing is published.
     */
    var cachedMessages: List<ReplayMessage?>? = null
    /**
     * Playback time that must be passed before loadCachedMessages falls back to the network; a
     * null load at 5000 sets it to 35000.
     */
    private var nextRefreshTime: Long = 0
    private var chatId: String? = null
    /**
     * Position to load once the chat id arrives; every loadReplayMessages call overwrites it.
     */
    private var lastMessageTime: Long? = null

    fun getFilteredMessagesLiveData(): MutableLiveData<List<ReplayMessage?>?> {
        return filteredMessages
    }

    fun getReplayMessagesLiveData(): MutableLiveData<List<ReplayMessage?>?> {
        return replayMessages
    }

    fun getPreviousMessagesLiveData(): MutableLiveData<List<ReplayMessage?>?> {
        return previousMessages
    }

    private val loggingHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { context, exception -> println("Caught $exception") }
    private val errorReportingHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { context, exception ->
            println("Caught $exception")
            postError(exception)
        }

    /**
     * Both room info and the emoji list must be non-null, or chatId stays unset and all later
     * loads stay no-ops.
     */
    fun getChatRoomInfo(roomName: String, messageListPosition: Long?) {
        lastMessageTime = messageListPosition
        viewModelScope.launch(errorReportingHandler) {
            try {
                val data = chatsRepo.getChatRoomInfo(roomName)
                val emojies = chatsRepo.getEmojiList()
                if (emojies == null) return@launch
                if (data == null) return@launch
                chatId = data
                chatsRepo.getBlockedUsers()
                // Reads the field, not the parameter, so a loadReplayMessages call made in the
                // meantime changes which position is loaded.
                lastMessageTime?.let { loadReplayMessages(position = it) }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    fun loadPreviousMessages() {
        viewModelScope.launch {
            try {
                val previousMessages: List<ReplayMessage?>? = chatId?.let {
                    chatsRepo.getPreviousMessagesFromServer(
                        it
                    )
                } ?: return@launch
                // The qualifier is needed because the local val shadows the LiveData field.
                previousMessages?.let { this@ReplayChatViewModel.previousMessages.value = it }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * Only a null result triggers a load, and only past nextRefreshTime; an empty list does
     * nothing. With nextRefreshTime 35000, time 20000 does nothing and time 40000 reloads.
     */
    fun loadCachedMessages(time: Long) {
        val messagesAtTime: List<ReplayMessage?>? = chatsRepo.getMessagesAtTime(time)
        if (messagesAtTime != null && messagesAtTime.isNotEmpty()) {
            replayMessages.value = messagesAtTime
        } else if (messagesAtTime == null && time > nextRefreshTime) {
            loadReplayMessages(time, count = 0, moveForward = false)
        }
    }

    /**
     * Position 0 still updates cachedMessages and nextRefreshTime but never publishes.
     */
    fun loadReplayMessages(position: Long, count: Int = 20, moveForward: Boolean = true) {
        lastMessageTime = position
        viewModelScope.launch(loggingHandler) {
            try {
                val id = chatId ?: return@launch
                cachedMessages = chatsRepo.getReplayMessages(id, position, count, moveForward)
                if (cachedMessages == null) nextRefreshTime = 30000 + position
                if (position != 0L) cachedMessages?.let { messages -> replayMessages.value = messages }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * Works on a copy, so the input list is untouched, and a null list publishes null. The chatId
     * parameter shadows the field and is matched against message ids.
     */
    fun applyModeration(
        userId: String,
        chatId: String,
        messages: List<ReplayMessage?>?,
        textToShow: String,
        messageBlocked: Boolean,
        messageReported: Boolean
    ) {
        val newMessages = messages?.toMutableList()
        if (newMessages != null) {
            for (i in newMessages.indices) {
                val msg = newMessages[i]
                // Blocking takes precedence: when messageBlocked is true, messageReported is
                // ignored and every message from userId is replaced.
                if (messageBlocked) {
                    // A null entry compares as false and stays null.
                    if (msg?.userId.equals(userId)) {
                        val newMessage: ReplayMessage? = copyWithText(msg, textToShow)?.apply {
                            isBlocked = true
                        }
                        newMessage?.let {
                            newMessages[i] = it
                        }
                    }
                } else {
                    if (messageReported && msg?.id.equals(chatId)) {
                        val newMessage: ReplayMessage? = copyWithText(msg, textToShow)?.apply {
                            isReported = true
                        }
                        newMessage?.let {
                            newMessages[i] = it
                        }
                    }
                }
            }
        }
        filteredMessages.value = newMessages
    }

    /**
     * Besides text, which becomes textToShow, the four properties set in also are taken from msg
     * after the copy.
     */
    private fun copyWithText(msg: ReplayMessage?, textToShow: String): ReplayMessage? {
        return msg?.let {
            it.copy(
                appearTime = it.appearTime,
                id = it.id,
                rank = it.rank,
                role = it.role,
                emojiId = it.emojiId,
                text = textToShow,
                userId = it.userId,
                userName = it.userName,
                msgType = it.msgType,
                dbtImg = it.dbtImg
            )
        }?.also {
            it.emojiUrl = msg?.emojiUrl
            it.memberInfo = msg?.memberInfo
            it.emojiId = msg?.emojiId
            it.roomName = msg?.roomName
        }
    }

    /**
     * Sets value, which LiveData allows only on the main thread.
     */
    private fun postError(exception: Throwable) {
        errorResult.value = RequestResult.Error(exception)
    }
}
