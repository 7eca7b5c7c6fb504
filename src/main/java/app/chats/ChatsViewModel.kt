/*
 * Drives a group chat screen: it initialises the chat repository, fetches blocked users and group
 * info, and, once the group status marks it active, starts message loading and a set of RxJava
 * observers for pinned messages, banned users, muted users and the user count. Results reach the
 * UI only through the LiveData fields, many wrapped in Event2, which the screen reads through the
 * getter methods. initChat must run first, since it sets currentUserId and groupId and every later
 * step reads those two fields. Banned and muted users are kept as ViewModel state and consulted by
 * filterVisibleChats and the visibility checks to decide which messages the current user sees.
 */
package app.chats

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFailureAttributes
import com.dornerio.tbapp.models.emoji.Emoji
import com.dornerio.tbapp.models.ixbeVex.firebase.AdminId
import com.dornerio.tbapp.models.ixbeVex.firebase.BannedUser
import com.dornerio.tbapp.models.ixbeVex.firebase.Chat
import com.dornerio.tbapp.models.ixbeVex.firebase.GroupInfo
import com.dornerio.tbapp.models.ixbeVex.firebase.MutedUser
import com.dornerio.tbapp.models.ixbeVex.firebase.PinnedMessage
import com.dornerio.tbapp.models.ixbeVex.firebase.UserId
import com.dornerio.tbapp.models.ixbeVex.model.Member
import com.dornerio.tbapp.models.ixbeVex.model.MembersResponse
import com.dornerio.tbapp.repo.repositories.ChatRepository
import com.dornerio.tbapp.repo.repositories.NotesRepository
import app.ui3.Event2
import app.firebase.FirebaseUtil
import kotlinx.coroutines.launch
import io.reactivex.Observable
import io.reactivex.Single

class ChatsViewModel : ViewModel() {
    private var isMuted = false
    /**
     * Compared against maxReloadCount by canReload; resetReloadCount sets it to 1, not 0.
     */
    private var reloadCount: Int = 0
    private var tag = "ChatsViewModel"
    /**
     * Handed to ChatRepository through its constructor, so values the repository posts appear on
     * objectLiveData.
     */
    private var objectData = MutableLiveData<Any>()
    val objectLiveData: MutableLiveData<Any> get() = objectData
    private var groupInfoLiveData = MutableLiveData<GroupInfo>()
    private var bannedUsersLiveData = MutableLiveData<ArrayList<BannedUser>>()
    private var userBannedLiveData = MutableLiveData<Boolean>()
    private var userUpdatedLiveData = MutableLiveData<Boolean>()
    private var chatLiveData = MutableLiveData<Chat>()

    /**
     * The chat list stored in real time using LiveData library.
     */
    private var chatListLiveData = MutableLiveData<ArrayList<Chat>>()
    private val mutedUsersLiveData = MutableLiveData<ArrayList<MutedUser>>()
    private val userCountLiveData = MutableLiveData<Int>()
    /**
     * Empty until initChat reads it from the repository; the banned, muted and visibility checks
     * compare message senders against it.
     */
    private var currentUserId: String = ""
    private var chatSid: String = ""
    private var groupId: String = ""
    /**
     * Searched by getUserRole together with adminIds.
     */
    private var participantIds = ArrayList<UserId>()
    private var adminIds = ArrayList<AdminId>()
    /**
     * Backing list for isMutedChat. It is kept alongside mutedUsersLiveData, which holds its own
     * list until a removal publishes this one.
     */
    private val mutedUserList = ArrayList<MutedUser>()
    private val maxReloadCount: Int
    private val oneHourMillis: Int
    private val notesRepository: NotesRepository
    private var chatRepository: ChatRepository

    /**
     * Initialises variables of the class
     */
    init {
        // After resetReloadCount sets 1, four increments reach 5 and canReload is still true; the
        // fifth increment reaches 6 and it turns false.
        maxReloadCount = 5
        // 1000 * 60 * 60 = 3,600,000, which fits easily in an Int.
        oneHourMillis = 1000 * 60 * 60// 60 min
        notesRepository = NotesRepository()
        // objectData is declared above this block, so it is already constructed when passed to the
        // repository.
        chatRepository = ChatRepository(objectData)
    }

    // minutes from the remote config, converted to milliseconds
    private var chatStartBeforeMillis = (AppRemoteConfig.getInstance().chatStartBeforeTime * 60 * 1000).toLong()

    private val errorLiveData = MutableLiveData<String>()
    private val doubtScreenshotUrlLiveData = MutableLiveData<String?>()
    private val reportStatusLiveData = MutableLiveData<Event2<Boolean>>()
    private val isFirebaseWorkingLiveData = MutableLiveData<Boolean>()
    private val connectionLiveData = MutableLiveData<Event2<Boolean>>()
    private val blockStatusLiveData = MutableLiveData<Event2<Boolean>>()
    private val unblockStatusLiveData = MutableLiveData<Event2<Boolean>>()
    private val timestampLiveData = MutableLiveData<Event2<Long>>()
    private var toastLiveData = MutableLiveData<Event2<String>>()
    private val muteStatusLiveData = MutableLiveData<Event2<Boolean>>()
    private val leaveStatusLiveData = MutableLiveData<Event2<Boolean>>()
    private val errorMessageLiveData = MutableLiveData<Event2<Boolean>>()
    private val blockUserChangeLiveData: MutableLiveData<Event2<Pair<String, Boolean>>> =
        MutableLiveData()
    private val unblockedUserLiveData = MutableLiveData<Event2<Boolean>>()
    private val emojiLiveData = MutableLiveData<List<Emoji>>()

    /**
     * Started in initChat and used by startFirebaseHandshake; clear asks it to cancel its
     * coroutines.
     */
    private val firebaseClient = FirebaseUtil()
    private val handshakeSuccessLiveData = MutableLiveData<Event2<Boolean>>()
    private val handshakeFailLiveData = MutableLiveData<Event2<Boolean>>()
    private val pollFailureLiveData = MutableLiveData<Event2<PrinoVexFailureAttributes>>()

    /**
     * Performs chat configuration
     *
     * @param groupId group id of the chat to be inintialised
     */
    fun initChat(groupId: String) {
        // The database is initialised before the current user id is read. groupId is stored before
        // loadBlockedUsers because that coroutine reads it back through getGroupId.
        chatRepository.initDatabase()
        currentUserId = chatRepository.getCurrentUserId()

        this.groupId = groupId

        loadBlockedUsers()
        // launch does not wait for the coroutine to complete, so the session may start before the
        // blocked users are loaded.
        firebaseClient.startSession(groupId, currentUserId)
    }

    /**
     * Loads blocked users, then refreshes the chat of the current group
     */
    private fun loadBlockedUsers() {
        this.viewModelScope.launch {
            // getBlockedUsers must finish before refreshChatList runs; if it throws, the refresh
            // is skipped and only the message is logged.
            try {
                getChatRepository().getBlockedUsers()
                refreshChatList(getGroupId())
            } catch (e: Exception) {
                Log.e("getBlockedUsers", e.message ?: "")
            }
        }
    }

    fun getReportStatusLiveData(): MutableLiveData<Event2<Boolean>> {
        return reportStatusLiveData
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the lifecycle library itself; clear also cancels the
        // coroutines run by firebaseClient.
        clear()
    }

    fun clear() {
        firebaseClient.cancelCoroutines()
    }

    fun startFirebaseHandshake() {
        // Three callbacks: the first posts a success event, the second posts only failure
        // attributes, and the third posts the same attributes plus a handshake-fail event.
        // Observers of handshakeFailLiveData therefore hear only about the third path. postValue
        // lets each callback run on any thread.
        firebaseClient.invokeOnTokenSuccess(
            {
                handshakeSuccessLiveData.postValue(Event2(true))
            },
            { msg ->
                pollFailureLiveData.postValue(
                    Event2(
                        PrinoVexFailureAttributes(
                            "Firebase Handshake failed",
                            msg
                        )
                    )
                )
            },
            { msg ->
                pollFailureLiveData.postValue(
                    Event2(
                        PrinoVexFailureAttributes(
                            "Firebase Handshake failed",
                            msg
                        )
                    )
                )
                handshakeFailLiveData.postValue(Event2(true))
            }
        )
    }

    fun getHandshakeSuccessLiveData(): MutableLiveData<Event2<Boolean>> {
        return handshakeSuccessLiveData
    }

    fun getHandshakeFailLiveData(): MutableLiveData<Event2<Boolean>> {
        return handshakeFailLiveData
    }

    fun getPollFailureLiveData(): MutableLiveData<Event2<PrinoVexFailureAttributes>> {
        return pollFailureLiveData
    }

    /**
     * Resets the reload count to the default value
     */
    fun resetReloadCount() {
        // Starting from 1, canReload allows four more increments before it returns false.
        reloadCount = 1
    }

    /**
     * Increment the reload count
     */
    fun incrementReloadCount() {
        reloadCount++
    }

    /**
     * @return whether the reload count is still within the allowed maximum
     */
    fun canReload(): Boolean {
        // The comparison is inclusive: with the maximum of 5, a count of 5 still returns true.
        return reloadCount <= maxReloadCount
    }

    fun getIsFirebaseWorkingLiveData(): MutableLiveData<Boolean> {
        return isFirebaseWorkingLiveData
    }

    fun getErrorLiveData(): MutableLiveData<String> {
        return errorLiveData
    }

    /**
     * Check if firebase is working & its related flow
     */
    fun checkFirebaseWorking(chatId: String) {
        try {
            // The repository's flow is collected by StatusCollector, which is given this ViewModel
            // so it can post results back.
            viewModelScope.launch {
                val flow = getChatRepository().checkIfFirebaseWorking(chatId)
                flow.collect(StatusCollector(this@ChatsViewModel))
            }
        } catch (e: Exception) {
            errorLiveData.postValue(e.message.toString())
        }
    }

    fun getConnectionLiveData(): MutableLiveData<Event2<Boolean>> {
        return connectionLiveData
    }

    fun getBlockStatusLiveData(): MutableLiveData<Event2<Boolean>> {
        return blockStatusLiveData
    }

    fun getUnblockStatusLiveData(): MutableLiveData<Event2<Boolean>> {
        return unblockStatusLiveData
    }

    fun blockUser(sid: String) {
        this.viewModelScope.launch {
            try {
                // Only a true result posts the change, as a pair of the sid and true. A false
                // result or an exception posts nothing.
                val result = getChatRepository().blockUser(sid)
                if (result) {
                    getBlockUserChangeLiveData().value = Event2(Pair(sid, true))
                }
            } catch (e: Exception) {
            }
        }
    }

    fun unblockUser(sid: String) {
        this.viewModelScope.launch {
            try {
                // Same pattern as blockUser: only a true result posts an event, here a plain true
                // on unblockedUserLiveData.
                val result = getChatRepository().unblockUser(sid)
                if (result) {
                    getUnblockedUserLiveData().value = Event2(true)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun getMuteStatusLiveData(): MutableLiveData<Event2<Boolean>> {
        return muteStatusLiveData
    }

    fun setMuteStatus(status: Boolean) {
        // The status is forwarded to the repository's live flag. The mute event always carries
        // true, whatever status was passed.
        chatRepository.setIsLive(status)
        muteStatusLiveData.value = Event2(true)
    }

    fun getLeaveStatusLiveData(): MutableLiveData<Event2<Boolean>> {
        return leaveStatusLiveData
    }

    fun getErrorMessageLiveData(): MutableLiveData<Event2<Boolean>> {
        return errorMessageLiveData
    }

    fun getBlockUserChangeLiveData(): MutableLiveData<Event2<Pair<String, Boolean>>> {
        return blockUserChangeLiveData
    }

    fun getUnblockedUserLiveData(): MutableLiveData<Event2<Boolean>> {
        return unblockedUserLiveData
    }

    fun getTimestampLiveData(): MutableLiveData<Event2<Long>> {
        return timestampLiveData
    }

    fun getToastLiveData(): MutableLiveData<Event2<String>> {
        return toastLiveData
    }

    fun getChatListLiveData(): MutableLiveData<ArrayList<Chat>> {
        return chatListLiveData
    }

    fun getGroupInfoLiveData(): MutableLiveData<GroupInfo> {
        return groupInfoLiveData
    }

    fun getUserBannedLiveData(): MutableLiveData<Boolean> {
        return userBannedLiveData
    }

    fun getUserUpdatedLiveData(): MutableLiveData<Boolean> {
        return userUpdatedLiveData
    }

    fun getChatLiveData(): MutableLiveData<Chat> {
        return chatLiveData
    }

    fun getEmojiLiveData(): MutableLiveData<List<Emoji>> {
        return emojiLiveData
    }

    fun getNotesRepository(): NotesRepository {
        return notesRepository
    }

    fun getChatRepository(): ChatRepository {
        return chatRepository
    }

    /**
     * Gets the info of the group and starts the chat room if it is live
     */
    fun loadGroupInfo(groupId: String) {
        // If getGroupInfo returns null, the safe-call chain subscribes to nothing. The call runs
        // on the io scheduler and the result arrives on the main thread, which is why the handler
        // can assign LiveData.value directly.
        chatRepository.getGroupInfo(groupId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { groupInfo: GroupInfo? ->
                    try {
                        if (groupInfo != null) {
                            // An active group (status 1, see isGroupActive) starts the room and
                            // then the data observers. Any other status is posted with startChat
                            // set to false, and no observers are started.
                            if (isGroupActive(groupInfo)) {
                                startChatRoom(groupInfo)
                                loadChatData()
                            } else {
                                groupInfo.startChat = false
                                groupInfoLiveData.value = groupInfo
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { throwable: Throwable ->
                    "getGroupInfo:OnError ${throwable.message}"
                }
            )
    }

    /**
     * Loads the user count of the current group
     */
    private fun loadGroupUserCount() {
        chatRepository.getUserCountData(groupId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { userCount: Any? ->
                    try {
                        if (userCount != null) {
                            // The count arrives as Any and is cast to Int. A value of another type
                            // throws, is caught below and leaves the previous count in place.
                            userCountLiveData.value = userCount as Int
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { throwable: Throwable ->
                    "getGroupInfo:OnError ${throwable.message}"
                }
            )
    }

    /**
     * Observes the banned users of the group
     */
    fun loadBannedUsers(groupId: String, userId: String) {
        // Every emission goes to handleBannedUserUpdate along with the given userId; errors and
        // completion are ignored.
        chatRepository.observeGroupBannedUsers(groupId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { bannedUser -> handleBannedUserUpdate(bannedUser, userId) },
                { },
                { }
            )
    }

    /**
     * Observes the globally banned users
     */
    private fun observeGlobalBannedUsers(userId: String) {
        // Global bans go through the same handler as group bans, so both feed one
        // bannedUsersLiveData list.
        chatRepository.observeGlobalBannedUsers()
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { globalBannedUser -> handleBannedUserUpdate(globalBannedUser, userId) },
                { },
                { }
            )
    }

    /**
     * Muted users of the group are observed
     */
    fun loadMutedUsers(groupId: String) {
        // Null emissions are dropped. Others go to handleMutedUser, which also receives the global
        // stream from observeUserMuteStatus.
        chatRepository.observeGroupMutedUsers(groupId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { mutedUser: MutedUser? -> mutedUser?.let { handleMutedUser(it) } },
                { },
                { }
            )
    }

    /**
     * Observes the mute status of the current user
     */
    private fun observeUserMuteStatus() {
        chatRepository.observeGlobalMutedUsers()
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(
                { mutedUser: MutedUser? -> mutedUser?.let { handleMutedUser(it) } },
                { },
                { }
            )
    }

    /**
     * Observes the pinned messages of the group and posts the pinned chat
     */
    fun loadPinnedMessage(groupId: String) {
        // Shared by the flatMap and subscribe lambdas: each pinned message stores its operation
        // here, and it is copied onto the fetched Chat before posting.
        var operation = ""
        chatRepository.observePinnedMessages(groupId)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.schedulers.Schedulers.io())
            ?.flatMap { pinnedMessage: PinnedMessage ->
                val messageId = pinnedMessage.id
                operation = pinnedMessage.operation
                // Each pinned message id is looked up as a full message. A failed lookup resumes
                // with an empty Observable, so that pin is dropped instead of ending the whole
                // stream.
                chatRepository.getMessage(groupId, messageId)
                    ?.toObservable()
                    ?.onErrorResumeNext(Observable.empty())
                    ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    ?.observeOn(io.reactivex.schedulers.Schedulers.io())
            }
            ?.map { message: Chat ->
                // load the member of the message sender if not known yet
                if (!chatRepository.getMembers().containsKey(message.userId)) {
                    try {
                        // When the sender is not in the member map, members are fetched
                        // synchronously with blockingGet, which runs on the io scheduler here.
                        // Only a response with success true is stored.
                        val response: MembersResponse? = chatRepository.fetchMembersForChat(message)?.blockingGet()
                        if (response != null) {
                            val success: Boolean = response.success
                            if (success) {
                                chatRepository.storeMembers(response)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                message
            }
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.schedulers.Schedulers.io())
            ?.subscribe(
                { chat: Chat? ->
                    if (chat != null) {
                        "pinned message: $chat"
                        // All stages run on io, so postValue rather than value hands the chat,
                        // with the latest stored operation attached, to the main thread.
                        chat.operation = operation
                        chatLiveData.postValue(chat)
                    }
                },
                { },
                { }
            )
    }

    fun getUserCountLiveData(): MutableLiveData<Int> {
        return userCountLiveData
    }

    /**
     * Gets banned users list from LiveData
     */
    fun getBannedUsersLiveData() : MutableLiveData<ArrayList<BannedUser>> {
        return bannedUsersLiveData
    }

    /**
     * Gets muted users list from LiveData
     */
    fun getMutedUsersLiveData() : MutableLiveData<ArrayList<MutedUser>> {
        return mutedUsersLiveData
    }

    /**
     * Handles an update on a banned user
     */
    private fun handleBannedUserUpdate(user: BannedUser, userId: String) {
        // Operations are matched as exact strings. An id equal to userId drives the per-user
        // flags: added sets userBanned to true, removed sets it to false, and moved or changed
        // only signal userUpdated. Other operations are ignored.
        when (user.operation) {
            "added" -> {
                addBannedUser(user)
                if (user.id.equals(userId, ignoreCase = false)) {
                    userBannedLiveData.value = true
                }
            }
            "moved", "changed" -> {
                if (user.id.equals(userId, ignoreCase = false)) {
                    userUpdatedLiveData.value = true
                }
            }
            "removed" -> {
                // removeBannedUser returns null when the id is not in the list, and that null is
                // what gets assigned here.
                bannedUsersLiveData.value = removeBannedUser(user)
                if (user.id.equals(userId, ignoreCase = false)) {
                    userBannedLiveData.value = false
                }
            }
        }
    }

    /**
     * Handles an update on a muted user
     */
    private fun handleMutedUser(user: MutedUser) {
        "getMutedUser:onNext ${user.id}"
        when (user.operation) {
            "added" -> {
                // The user goes into both lists: mutedUserList for isMutedChat and the LiveData
                // list for observers. The added, moved and changed branches each set isMuted to
                // true for the current user.
                mutedUserList.add(user)
                addMutedUser(user)
                if (user.id.equals(currentUserId)) {
                    isMuted = true
                }
            }
            "moved" -> {
                if (user.id.equals(currentUserId)) {
                    isMuted = true
                }
            }
            "changed" -> {
                if (user.id.equals(currentUserId)) {
                    isMuted = true
                }
            }
            "removed" -> {
                // Removal edits mutedUserList only, then publishes that same list object on
                // mutedUsersLiveData.
                removeMutedUser(user)
                mutedUsersLiveData.value = mutedUserList
            }
        }
    }

    private fun removeMutedUser(user: MutedUser) {
        // Removing through the iterator allows deleting while walking the list. Every entry with a
        // matching id is removed, not just the first.
        val iterator = mutedUserList.iterator()
        while (iterator.hasNext()) {
            if (user.id.equals(iterator.next().id)) {
                iterator.remove()
            }
        }
    }

    private fun addMutedUser(user: MutedUser) {
        // The first muted user starts a new list. Later ones are added to the existing list in
        // place, which is then reassigned so observers are notified.
        if (mutedUsersLiveData.value == null) {
            mutedUsersLiveData.value = arrayListOf(user)
        } else {
            val value = mutedUsersLiveData.value as ArrayList<MutedUser>
            value.add(user)
            mutedUsersLiveData.value = value
        }
    }

    private fun isGroupActive(groupInfo: GroupInfo): Boolean {
        // Only status 1 counts as active; any other value, such as 0 or 2, does not.
        return groupInfo.status == 1
    }

    /**
     * Marks the group as started and loads emojis, chats and counts
     */
    private fun startChatRoom(groupInfo: GroupInfo) {
        // startChat is set and published before the coroutine starts, so observers see the room as
        // started even if emoji or message loading fails later.
        groupInfo.startChat = true
        groupInfoLiveData.value = groupInfo
        try {
            viewModelScope.launch {
                try {
                    // Message loading, chat sync and the user-count observer all depend on a
                    // non-null emoji list; the group-info observer is registered either way. Null
                    // user or admin counts are passed as 0, and each callback receives this
                    // ViewModel.
                    val emojis = getChatRepository().getEmojiList()
                    if (emojis != null) {
                        getEmojiLiveData().value = emojis
                        getChatRepository().loadMessages(
                            getGroupId(),
                            groupInfo.userCount ?: 0,
                            groupInfo.adminCount ?: 0,
                            ChatsLoadCallback(this@ChatsViewModel)
                        )
                        getChatRepository().startChatSync()
                        getChatRepository().observeUserCount(getGroupId(), CountCallback(this@ChatsViewModel))
                    }
                    getChatRepository().observeGroupInfo(getGroupId(), GroupInfoCallback(this@ChatsViewModel))
                } catch (e: Exception) {
                    Log.e("NEW_URL_EXP", e.message.toString())
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Starts observing pinned messages, banned and muted users and the user count
     */
    private fun loadChatData() {
        // Registers six subscriptions using groupId and currentUserId as set by initChat. Each
        // call subscribes again.
        loadPinnedMessage(groupId)
        observeGlobalBannedUsers(currentUserId)
        loadBannedUsers(groupId, currentUserId)
        observeUserMuteStatus()
        loadMutedUsers(groupId)
        loadGroupUserCount()
    }

    /**
     * Posts a Toast message to LiveData from corountine
     */
    internal fun postToast(message: String) {
        // postValue lets coroutines or callbacks on any thread post toasts.
        toastLiveData.postValue(Event2(message))
    }

    /**
     * Uploads the screenshot at the given path
     */
    fun uploadFile(path: String) {
        // The upload runs as PostDoubtScreenshotJob inside viewModelScope, so it is cancelled
        // together with the ViewModel.
        this.viewModelScope.launch(block = PostDoubtScreenshotJob(path, this))
    }

    /**
     * Publishes the URL of an uploaded doubt screenshot
     */
    internal fun onDoubtScreenshotUploaded(url: String?) {
        // postValue allows the URL, or null, to be published from a background thread.
        doubtScreenshotUrlLiveData.postValue(url)
    }

    fun getDoubtScreenshotUrlLiveData(): MutableLiveData<String?> {
        return doubtScreenshotUrlLiveData
    }

    /**
     * Adds the message to the chat list if it is not there yet and sets the list. It runs on the
     * main thread (the chat fragment's observer), so the next message reads the list this one set.
     */
    @Synchronized
    fun updateChatMessage(message: Chat) {
        // When there is no list yet, a new one is started. Otherwise the existing list is changed
        // in place and set again.
        val chatList = chatListLiveData.value ?: arrayListOf()

        // Duplicates are detected by _id only, so a message whose id is already in the list is
        // ignored even if its content differs. For example, [a, b] receiving b again stays [a, b],
        // while c makes [a, b, c].
        val chat = chatList.find { it._id == message._id }
        if(chat == null){
            chatList.add(message)
        }

        // The value is set even when nothing was added, which still notifies observers with the
        // same list.
        chatListLiveData.value = chatList
    }

    @Synchronized
    fun filterVisibleChats(chatList: ArrayList<Chat>): ArrayList<Chat> {
        // @Synchronized locks the ViewModel and the inner block locks the passed list, so other
        // code synchronizing on that list cannot change it during the scan. An exception is logged
        // and whatever was gathered so far is returned.
        val visibleChats = ArrayList<Chat>()
        try {
            synchronized(chatList) {
                // Keep chats that are not banned, not muted and not marked as hidden
                chatList.forEach { chat ->
                    if (chat != null && !isBannedChat(chat) && !isMutedChat(chat) && !chat.showAsHidden) {
                        visibleChats.add(chat)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(tag, e.toString())
        }
        return visibleChats
    }

    /**
     * gets the role of user in a particular chat
     */
    fun getUserRole(): String {
        // Returns "admin" on a match in adminIds. Every other path, including a match in
        // participantIds or no match at all, returns "participant".
        val userId = chatRepository.getCurrentUserId()
        adminIds.forEach {
            if (userId.equals(it)) {
                return "admin"
            }
        }
        participantIds.forEach {
            if (userId.equals(it)) {
                return "participant"
            }
        }
        return "participant"
    }

    /**
     * Checks if any chat is deleted or hidden for user
     */
    fun updateChatVisibility(chat: Chat) {
        // filterVisibleChats reads the showAsHidden flag set here. A chat is hidden when either
        // check is true.
        chat.showAsHidden = isDeletedChat(chat) || isHiddenChatForUser(chat)
    }

    /**
     * Checks if any chat is deleted  for user
     */
    fun isDeletedChat(chat: Chat): Boolean {
        // Admins still see deleted chats. A deleted chat gives false for an admin and true for
        // anyone else; a chat that is not deleted always gives false.
        return if (chat.isDeleted && chatRepository.isAdmin(currentUserId)) {
            false
        } else {
            chat.isDeleted
        }
    }

    /**
     * Function checks the hidden status of chat for user
     * @param chat contains the HIDDEN status of Chat
     * @see Chat
     */
    fun isHiddenChatForUser(chat: Chat): Boolean {
        // All three must hold: the chat is hidden, the viewer is not an admin and the chat is not
        // the viewer's own.
        return chat.isHidden &&
                !chatRepository.isAdmin(currentUserId) && chat.userId != currentUserId
    }

    /**
     * Checks if the chat is from a banned user whose messages are all deleted
     */
    fun isBannedChat(chat: Chat): Boolean {
        // A banned sender's chats are filtered only when that ban has deleteAllMessages set;
        // admins and the sender themselves still see them.
        val bannedUsers = bannedUsersLiveData.value
        if (bannedUsers != null) {
            for (bannedUser in bannedUsers) {
                if (chat.userId == bannedUser.id && !chatRepository.isAdmin(currentUserId) &&
                    chat.userId != currentUserId
                ) {
                    val deleteAllMessages: Boolean = bannedUser.deleteAllMessages
                    if (deleteAllMessages) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Checks if the chat is from a muted user
     */
    fun isMutedChat(chat: Chat): Boolean {
        // Reads mutedUserList rather than mutedUsersLiveData. Admins and the sender still see
        // these messages.
        for (mutedUser in mutedUserList) {
            if (chat.userId == mutedUser.id && !chatRepository.isAdmin(currentUserId) &&
                chat.userId != currentUserId
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Marks the current user as part of the group
     */
    fun markChatRead(groupId: String, userId: String) {
        // retry(3L) resubscribes up to three times after errors, so the add is attempted at most
        // four times.
        chatRepository.addUserToGroup(groupId, userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .retry(3L)
            .subscribe(
                { result ->
                    if (result is Task<*>) {
                    }
                },
                { error ->
                    if (error.message != null) {
                        error.message!!
                    }
                }
            )
    }

    /**
     * Looks up the repository's member map, which storeMembers fills; returns null when the user
     * has not been fetched.
     */
    fun getMember(userId: String): Member? = chatRepository.getMembers()[userId]

    /**
     * Adds the current user to the group and loads the group info
     */
    internal fun refreshChatList(groupId: String) {
        // The user is added to the group before group info loads. loadGroupInfo then starts the
        // room if the group is active.
        markChatRead(groupId, chatRepository.getCurrentUserId())
        loadGroupInfo(groupId)
    }

    /**
     * This method Updates the chat message .
     *
     */
    @Synchronized
    fun updateChatInList(chat: Chat): ArrayList<Chat> {
        // Requires a list already set, for example by updateChatMessage; a null value fails the
        // cast. The list is copied so the LiveData list itself is not changed, and the caller gets
        // the copy.
        val chatList = chatListLiveData.value as ArrayList<Chat>
        val updatedList = ArrayList<Chat>()

        updatedList.addAll(chatList)
        chatList.forEach {
            // Matching uses Chat equality. The found entry has its visibility recomputed, replaces
            // the copy's element at its index, and the copy is returned at once. With no match,
            // the unchanged copy is returned.
            if (chat == it) {
                updateChatVisibility(chat)

                updatedList[chatList.indexOf(it)] = chat

                return updatedList
            }
        }

        return updatedList
    }

    /**
     * This method removes the banned user from the banned users list
     * @param bannedUser the user to be removed
     */
    fun removeBannedUser(bannedUser: BannedUser): ArrayList<BannedUser>? {
        // The current list is edited in place; a null value fails the cast.
        val bannedUsers = bannedUsersLiveData.value as ArrayList<BannedUser>

        // When no entry has the same id, the run branch returns null and leaves the list as it
        // was.
        bannedUsers.find { existingUser -> bannedUser.id == existingUser.id }
            ?.apply {
                bannedUsers.remove(this)
            } ?: run {
            return null
        }

        return bannedUsers
    }
    /**
     * This method is for adding banned users
     * @param bannedUser it takes "Banned users" user to be banned in the group.
     */
    fun addBannedUser(bannedUser: BannedUser) {

        // The existing list is mutated and then reassigned so observers are notified. With no list
        // yet, a new single-entry list is set.
        bannedUsersLiveData.value?.let {
            it.add(bannedUser)
            bannedUsersLiveData.value = it

        } ?: run {

            bannedUsersLiveData.value = arrayListOf(bannedUser)
        }

    }

    /**
     * This method will check if the chat can be left
     *
     */
    fun checkCanLeave(){
        // Only a false status posts an event, carrying false; any other value posts nothing.
        val response = chatRepository.getLoginStatus()
        if(response == false)
            leaveStatusLiveData.value = Event2(response)
    }

    /**
     * This method is used for reporting a chat message.
     */
    fun reportChat(chatMsgId: String, chatRoomId: String, selectedReportContent: String, sid: String, icon: Boolean) {
        this.viewModelScope.launch {
            try {
                // The outcome is reported through BooleanCallback, which is given this ViewModel.
                // An exception posts true on errorMessageLiveData.
                getChatRepository().reportChat(
                    chatMsgId,
                    chatRoomId,
                    selectedReportContent,
                    sid,
                    icon,
                    BooleanCallback(this@ChatsViewModel)
                )
            } catch (e: Exception) {
                e.message
                getErrorMessageLiveData().value = Event2(true)
            }
        }
    }

    /**
     * Sends a chat message to the group
     */
    fun sendChatMessage(groupId: String, chat: Chat): Single<Any>? {
        // Returns the repository's Single without subscribing, so nothing is sent until the caller
        // subscribes.
        return chatRepository.addMessage(groupId, chat)
    }

    fun getGroupId(): String {
        return groupId
    }
}
