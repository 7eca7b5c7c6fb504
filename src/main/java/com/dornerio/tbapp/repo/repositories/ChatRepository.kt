/*
 * Reads and writes one chat room in the Firebase Realtime Database and looks up sender profiles
 * through a Retrofit API, handing results out as LiveData, Rx streams, coroutine flows and
 * callbacks. initDatabase must run before any method that touches database, and getEmojiList and
 * getBlockedUsers should finish before messages load, or emoji ids resolve to null and no sender
 * is filtered. loadMessages reads the latest 50 messages once, filters and enriches them, fetches
 * their senders' profiles in the background and returns them through a callback. It then starts
 * loadMembers and the live message listener, whose events pass through filterAddedMessage into the
 * addedChat LiveData. The observe methods wrap the ban, mute, pin, info and member nodes as
 * streams that tag each event with an operation string, and the members map collects every fetched
 * profile.
 */
package com.dornerio.tbapp.repo.repositories

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.core.Callback
import com.google.android.gms.tasks.Task
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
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
import com.dornerio.tbapp.models.students.blockedStudents.Student
import com.dornerio.tbapp.network.BaseRepository
import app.firebase.FirebaseUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import app.prefs.AppPrefs
import app.api.LiveChatApi

/**
 * Every live message event ends up in addedChat through handleChatEvent. The constructor builds
 * the Retrofit service but not the database reference, which initDatabase sets.
 */
class ChatRepository(private var addedChat: MutableLiveData<Any>) : BaseRepository() {
    /**
     * Assigned in init from the retrofit instance of BaseRepository, so it is ready as soon as the
     * object exists.
     */
    private lateinit var chatService: LiveChatApi
    private val tag = ChatRepository::class.java.simpleName
    /**
     * Filled by addMemberToList from loadMembers and read by isAdmin; nothing here removes
     * entries, so they only grow.
     */
    private val userIds = ArrayList<UserId>()
    private val adminIds = ArrayList<AdminId>()
    /**
     * Profiles keyed by member id; storeMembers overwrites an entry when the same id is fetched
     * again.
     */
    private var members: HashMap<String,Member> = hashMapOf()
    private val emojiSource: CommonApiRepo = CommonApiRepo()
    private val blockedUserSource: StudentsRepo = StudentsRepo()
    private val reportSource: ReplayChatRepo = ReplayChatRepo()
    private val firebaseManager = FirebaseUtil()
    /**
     * Set only by initDatabase; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var database: DatabaseReference
    /**
     * Read once at construction and compared with each message's userId to set selfUser.
     */
    private val currentUserId: String = getCurrentUserId()
    /**
     * Path layout used below: <room>/messages/<msgId>/reports/<senderId>,
     * <room>/members/users|admins/<uid>, <room>/info/status and info/currentUserCount,
     * <room>/banned-users, muted-users and pinned-message, plus the root-level global ban and mute
     * lists.
     */
    private val messagesNode = "messages"
    private val currentUserCountNode = "currentUserCount"
    private val reportsNode = "reports"
    private val usersNode = "users"
    private val adminsNode = "admins"
    private val membersNode = "members"
    private val infoNode = "info"
    private val statusNode = "status"
    private val isLiveNode = "isLive"
    private val bannedUsersNode = "banned-users"
    private val globalBannedUsersNode = "banned-users-global"
    private val mutedUsersNode = "muted-users"
    private val globalMutedUsersNode = "muted-users-global"
    private val pinnedMessageNode = "pinned-message"
    /**
     * Null until getEmojiList runs; while null every emoji lookup yields null.
     */
    private var emojiList: List<Emoji>? = null
    /**
     * Null until getBlockedUsers or blockUser fills it; while null no message is filtered out.
     */
    private var blockedStudents: MutableList<Student>? = null
    /**
     * These callbacks are kept in fields because the shared listener objects below read them on
     * each event; each observe call replaces the previous callback.
     */
    private var countCallback: Callback<Long>? = null
    private var userCountCallback: Callback<Long>? = null
    private var groupInfoCallback: Callback<GroupInfo>? = null
    /**
     * Remembered so stopListeningUserCount can detach the listener from the same location it was
     * attached to.
     */
    private var currentUserCountRef: Query? = null

    /**
     * Creates chatService at construction, so fetchMembers can be used before initDatabase.
     */
    init {
        initChatService()
    }

    fun getLoginStatus(): Boolean? {
        return AppPrefs.isLoggedIn()
    }

    fun getCurrentUserId(): String {
        return AppPrefs.getUserId()
    }

    fun getTag(): String {
        return tag
    }

    /**
     * Shared buffer for the initial load; setInfoSuspended clears and refills it on every call.
     */
    private val messages: ArrayList<Chat> = ArrayList()
    /**
     * Rebuilt by splitMembersByRole before each profile request and joined with commas in setInfo.
     */
    private val participantUserIds: MutableList<String> = mutableListOf()
    private val adminUserIds: MutableList<String> = mutableListOf()
    /**
     * A single instance is needed so stopListeningUserCount removes the exact listener that
     * observeUserCount added. The SDK returns whole numbers as Long, which the cast relies on; a
     * missing node sends nothing.
     */
    private val userCountListenerObj = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
        }
        override fun onDataChange(snapshot: DataSnapshot) {
            snapshot.value?.let { userCountCallback?.onSuccess(it as Long) }
        }
    }

    /**
     * Reports how many children the watched node has, e.g. three children give 3.
     */
    private val countListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
        }
        override fun onDataChange(snapshot: DataSnapshot) {
            countCallback?.onSuccess(snapshot.childrenCount)
        }
    }

    /**
     * Delivers the info node as a GroupInfo; a missing or unreadable node is skipped rather than
     * reported.
     */
    private val groupInfoListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            snapshot.getValue(GroupInfo::class.java)?.let {
                groupInfoCallback?.onSuccess(it)
            }
        }
        override fun onCancelled(error: DatabaseError) {
        }
    }

    /**
     * Runs as the map stage of the live message stream on an io thread. For added messages it
     * blocks until the sender's profile is fetched and stored, so the profile is in members before
     * handleChatEvent posts the chat. Failures are printed and the chat passes through unchanged,
     * so one bad request does not end the stream.
     */
    private fun filterAddedMessage(o: Any): Any {
        if (o is Chat) {
            try {
                if (o.operation == "added") {
                    fetchMembersForChat(o)?.blockingGet()?.let { storeMembers(it) }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return o
    }

    /**
     * Null entries are skipped; a member whose id is already present replaces the old entry.
     */
    fun storeMembers(membersResponse: MembersResponse) {
        for(member in membersResponse.data) {
            member?.let { members.put(it.id, member) }
        }
    }

    /**
     * Returns the field itself, so later storeMembers calls show up in the map the caller holds.
     */
    fun getMembers(): HashMap<String, Member> {
        return members
    }

    /**
     * Receives the merged user and admin stream; values of any other type are ignored.
     */
    private fun addMemberToList(o: Any) {
        if (o is UserId) {
            userIds.add(o)
        } else if (o is AdminId) {
            adminIds.add(o)
        }
    }

    /**
     * Only added, changed and removed events reach the LiveData; moved events are dropped. Setting
     * value needs the main thread, which listenForMessages arranges with observeOn.
     */
    private fun handleChatEvent(o: Any) {
        if (o is Chat) {
            when (o.operation) {
                "added", "changed", "removed" -> {
                    run {
                        addedChat.value = o
                    }
                }
            }
        }
    }

    private fun onMemberLoadError(e: Throwable) {
    }

    private fun onMessageStreamError(e: Throwable) {
    }

    private fun onMessageStreamComplete() {
    }

    private fun onMemberLoadComplete() {
    }

    private fun initChatService() {
        chatService = retrofit.create(LiveChatApi::class.java)
    }

    /**
     * Builds a one-element id list from the chat's role: "participant" must match exactly while
     * "admin" ignores case. Any other or null role sends the request with both lists empty.
     * Returns null if building the request throws, which filterAddedMessage tolerates through its
     * safe call.
     */
    fun fetchMembersForChat(chat: Chat): Single<MembersResponse>? {
       return try {
           val role = chat.role
           val userIds = ArrayList<UserId>()
           val adminIds = ArrayList<AdminId>()
           if (role != null) {
               when {
                   role == "participant" -> userIds.add(UserId(chat.userId))
                   role.equals("admin", ignoreCase = true) -> adminIds.add(AdminId(chat.userId))
               }
           }
           fetchMembers(userIds, adminIds) } catch (ex: Exception) {
           null
       }
    }

    /**
     * Joins ids with commas and no trailing comma: count is the index, so the comma is skipped
     * after the last item. Ids a, b, c give "a,b,c"; an empty list gives "".
     */
    private fun fetchMembers(user: List<UserId>, admin: List<AdminId>): Single<MembersResponse> {
        var userIdStr = ""
        var count=0
        for(userId in user) {
            userIdStr += userId.id
            if(count!=(user.size - 1)) {
                userIdStr += ","
            }
            count++
        }

        var adminIdStr = ""
        count=0
        for(adminId in admin) {
            adminIdStr += adminId.id
            if(count!=(admin.size - 1)) {
                adminIdStr += ","
            }
            count++
        }
        Log.e("userids", userIdStr)
        Log.e("adminId", adminIdStr)
        return chatService.fetchMembers(userIdStr, adminIdStr)
    }

    /**
     * Synchronized on this repository, the same lock as setInfoSuspended and splitMembersByRole.
     * Messages from senders in blockedStudents are dropped, and snapshots without a key are
     * skipped. Kept messages get the emoji URL in place of the emoji id, the snapshot key as _id,
     * operation "added" and selfUser.
     */
    @Synchronized
    private fun processChildMessage(msgSnapshot: DataSnapshot, emitter: FlowableEmitter<Any>) {
        val chat = msgSnapshot.getValue(Chat::class.java)
        val student = blockedStudents?.find { it.id == chat?.userId }
        if (student == null) {
            msgSnapshot.key?.let {
                val updatedChat = chat!!.copy(
                    emoID = getEmojiUrl(chat.emoID),
                    _id = it,
                    operation = "added",
                    selfUser = currentUserId == chat.userId
                )
                emitter.onNext(updatedChat)
            }
        }
    }

    /**
     * Returns null when the emoji list is not loaded or has no entry with this id.
     */
    private fun getEmojiUrl(id: String?): String? {
        return emojiList?.find { it.id == id }?.url
    }

    /**
     * Loads the last 50 messages of the room, then starts listening for the room's members and messages.
     */
    fun loadMessages(
        roomId: String,
        skip: Int,
        limit: Int,
        firebaseListener: Callback<List<Chat>>
    ) {
        // The query always reads the newest 50 children; skip and limit are not used here but are
        // passed to loadMembers as the user and admin counts.
        database.child(roomId).child(messagesNode).limitToLast(50)
            .get()
            .addOnSuccessListener { dataSnapshot: DataSnapshot ->
                val newMessages: MutableList<Chat> = ArrayList()
                // Children arrive in key order, and push keys sort by creation time, so the list
                // runs oldest to newest; entries that cannot be read as Chat are skipped.
                for (messageSnapshot in dataSnapshot.children) {
                    messageSnapshot.getValue(Chat::class.java)?.let {
                        // The database key is the message id, so it is copied into _id for later
                        // events to match on.
                        newMessages.add(it.copy(_id = messageSnapshot.key))
                    }
                }
                // The initial batch is handed off first, then live listeners start. The child
                // listener in subscribeMessages also fires onChildAdded for messages already
                // present, so these same messages reach addedChat again. On failure or cancel the
                // callback is never called.
                setInfoSuspended(newMessages, messages, firebaseListener)
                loadMembers(roomId, skip, limit)
            }
            .addOnFailureListener(this::ignoreError)
            .addOnCanceledListener(this::onCanceled)
    }

    /**
     * Listens for the first users and admins of the group, then for the group's messages.
     */
    fun loadMembers(roomId: String, userCount: Int, adminCount: Int) {
        // take(n) ends each stream after n items, and take(0) ends it at once. The admin stream
        // also ends after its first admin because subscribeAdmins completes its emitter.
        val users = observeGroupMembersFor(roomId).take(userCount.toLong())
        val admins = observeAdmins(roomId).take(adminCount.toLong())
        // Observable.create here sets no cancellable, so the Firebase listeners stay attached
        // after take completes. Results go to addMemberToList on the main thread.
        Observable.merge(users, admins)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::addMemberToList, this::onMemberLoadError, this::onMemberLoadComplete)
        // Starts without waiting for members to load.
        listenForMessages(roomId)
    }

    /**
     * createMessageStream already moves work to io, so the blocking fetch in filterAddedMessage
     * stays off the main thread; only handleChatEvent runs on the main thread.
     */
    private fun listenForMessages(roomId: String) {
        createMessageStream(roomId)
            .map(this::filterAddedMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleChatEvent, this::onMessageStreamError, this::onMessageStreamComplete)
    }

    private fun ignoreError(exception: Exception) = Unit

    private fun onCanceled() = Unit

    /**
     * Holds the instance lock while it rebuilds the shared buffer. Blocked senders are dropped and
     * emoji ids replaced with URLs. For example, 50 messages with 2 from a blocked sender pass 48
     * on. When nothing remains the callback is never called. When something does, the callback
     * runs on ioDispatcher's thread, not the main thread.
     */
    @Synchronized
    private fun setInfoSuspended(newMessages: List<Chat>, messages: MutableList<Chat>, callback: Callback<List<Chat>>) {
        messages.clear()
        newMessages.forEach {
            val student = blockedStudents?.find { student -> student.id == it.userId }
            if (student == null) {
                val updatedChat = it.copy(
                    emoID = getEmojiUrl(it.emoID),
                    operation = "added",
                    selfUser = currentUserId == it.userId
                )
                messages.add(updatedChat)
            }
        }
        if (messages.isNotEmpty()) {
            CoroutineScope(ioDispatcher).launch {
                val list = setInfo(messages)
                callback.onSuccess(list)
            }
        }
    }

    /**
     * Fetches the details of the participants and admins who wrote the given messages.
     */
    private suspend fun setInfo(
        newMessages: List<Chat>
    ): List<Chat> {
        // Fills participantUserIds and adminUserIds from the messages' roles.
        splitMembersByRole(newMessages)
        // The request runs when at least one participant or admin id was found.
        if (participantUserIds.isNotEmpty() || (adminUserIds.isNotEmpty() && newMessages != null)) {
            supervisorScope {
                try {
                    // blockingGet holds this coroutine's io thread until the API answers. Any
                    // failure is printed and the messages are returned without new profiles.
                    val response = chatService.fetchMembers(
                        participantUserIds.joinToString(","), adminUserIds.joinToString(",")
                    ).blockingGet()
                    storeMembers(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Profiles go into the members map; the returned chats are the same objects that came in.
        return newMessages
    }

    /**
     * Unlike fetchMembersForChat, "admin" must match case exactly here. Ids are not de-duplicated,
     * so three messages from participant u1 produce "u1,u1,u1" in the request.
     */
    @Synchronized
    private fun splitMembersByRole(list: List<Chat>) {
        participantUserIds.clear()
        adminUserIds.clear()
        list.forEach() {

            if (it.role == "participant") {
                it.userId?.let {
                    participantUserIds.add(it)
                }
            } else if (it.role == "admin") {
                it.userId?.let {
                    adminUserIds.add(it)
                }
            }
        }

    }

    /**
     * Loads the given message.
     *
     * @param roomId id of the room.
     * @param messageId id of the message to be fetched.
     * @return Single of Chat.
     */
    fun getMessage(roomId: String, messageId: String): Single<Chat> {
        // Each subscription makes one read through FirebaseUtil. A missing node fails with
        // "Message not found", and the returned Chat is not given its key as _id.
        return Single.create { emitter: SingleEmitter<Chat> ->
            val messageReference = database.child(roomId).child(messagesNode).child(messageId)

            val messageListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val message = dataSnapshot.getValue(Chat::class.java)

                    if (message != null) {
                        emitter.onSuccess(message)
                    } else {
                        emitter.onError(Throwable("Message not found"))
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    emitter.onError(Throwable(databaseError.message))
                }
            }

            firebaseManager.addSingleValueEventListener(messageReference, messageListener)
        }
    }

    /**
     * The write happens on subscribe, so each subscription pushes a separate new message.
     */
    fun addMessage(roomId: String, chat: Chat): Single<Any> {
        return Single.create { emitter: SingleEmitter<Any> -> pushMessage(roomId, chat, emitter) }
    }

    /**
     * Pushes the message in firebase.
     * @param roomId id of the room.
     * @param chat chat that needs to added to firebase.
     * @param emitter emitter to send the data.
     */
    private fun pushMessage(
        roomId: String,
        chat: Chat,
        emitter: SingleEmitter<Any>
    ) {
        val reference = database.child(roomId).child(
            messagesNode
        )
        // push() creates a unique, time-ordered key on the client without a network round trip;
        // the null check covers the nullable key.
        val key = reference.push().key
        if (key != null) {
            // The chat is stored under the new key; success emits a copy carrying that key as _id.
            reference.child(key).setValue(chat).addOnSuccessListener { void: Void? ->
                onMessagePushed(
                    chat,
                    emitter,
                    key,
                    void
                )
            }
                .addOnFailureListener { e: Exception -> onMessagePushFailed(chat, emitter, e) }
        } else {
            emitter.onError(Exception("unable to add key to firebase"))
        }
    }

    /**
     * called when the message has been successfully pushed in the message queue into the firebase.
     * @param chat message to be delivered.
     * @param emitter emitter to be called after firebase execution.
     * @param key message id.
     */
    private fun onMessagePushed(
        chat: Chat,
        emitter: SingleEmitter<Any>,
        key: String,
        aVoid: Void?
    ) {
        // The stored record keeps whatever _id the chat had; only the emitted copy gets the key.
        emitter.onSuccess(chat.copy(_id = key))
    }

    private fun onMessagePushFailed(chat: Chat, emitter: SingleEmitter<Any>, e: Exception) {
        emitter.onError(e)
    }

    /**
     * Membership is a key under members/users with an empty-string value; subscribeGroupUsers
     * reads only keys, so the value does not matter. On success the Task itself is emitted.
     */
    fun addUserToGroup(roomId: String, userId: String): Single<Any> {
        return Single.create { emitter: SingleEmitter<Any> ->
            val ref = database.child(roomId).child(membersNode).child(usersNode).child(userId)
            val task = ref.setValue("")
            task.addOnCompleteListener { onUserAdded(emitter, it) }
        }
    }

    private fun onUserAdded(emitter: SingleEmitter<Any>, task: Task<Void>) {
        if (task.isSuccessful) {
            emitter.onSuccess(task)
        } else {
            emitter.onError(task.exception as Throwable)
        }
    }

    /**
     * Must be called before any method that reads database, including loadMessages and every
     * observe method.
     */
    fun initDatabase() {
        database = FirebaseUtil.getDatabaseReference()
    }

    /**
     * Each subscription to these wrappers attaches a fresh ChildEventListener, and no cancellable
     * is set, so disposing does not detach it.
     */
    fun observeGlobalMutedUsers(): Observable<MutedUser> {
        return Observable.create { subscribeGlobalMutedUsers(it) }
    }

    fun observeGlobalBannedUsers(): Observable<BannedUser> {
        return Observable.create { subscribeGlobalBannedUsers(it) }
    }

    fun observeGroupMutedUsers(roomId: String): Observable<MutedUser> {
        return Observable.create { subscribeGroupMutedUsers(roomId, it) }
    }

    fun observeGroupBannedUsers(roomId: String): Observable<BannedUser> {
        return Observable.create { subscribeGroupBannedUsers(roomId, it) }
    }

    fun observePinnedMessages(roomId: String): Observable<PinnedMessage> {
        return Observable.create { subscribePinnedMessages(roomId, it) }
    }

    /**
     * groupInfoListener is one shared instance, so removing it before adding keeps repeat calls
     * for the same room from stacking duplicates. The removal targets only this room's ref, so a
     * listener on an earlier room stays attached and feeds the newest callback.
     */
    fun observeGroupInfo(roomId: String, firebaseListener: Callback<GroupInfo>) {
        groupInfoCallback = firebaseListener
        var groupRef = database.child(roomId).child(infoNode)
        firebaseManager.removeEventListener(
            groupRef,
            groupInfoListener
        )
        firebaseManager.addValueEventListener(groupRef, groupInfoListener)
    }

    /**
     * Each subscription attaches a new child listener on info/status through the private overload
     * below.
     */
    fun observeGroupInfoStatus(roomId: String): Observable<Any> {
        return Observable.create { observeGroupInfoStatus(roomId, it) }
    }

    /**
     * Detaches only from the location last set by observeUserCount; does nothing if that was never
     * called.
     */
    fun stopListeningUserCount() {
        currentUserCountRef?.let { firebaseManager.removeEventListener(it, userCountListenerObj) }
    }

    /**
     * Only changes to children of the status node are emitted, so the current value is not sent at
     * subscription. A child that is not readable as an Int ends the stream with an error.
     */
    private fun observeGroupInfoStatus(roomId: String, emitter: ObservableEmitter<Any>) {
        val statusRef = database.child(roomId).child(infoNode).child(statusNode)
        val statusEventListener = object: ChildEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                // Ignore
            }

            override fun onChildChanged(statusSnapShot: DataSnapshot, previousChildName: String?) {
                getTag()
                statusSnapShot.getValue(Int::class.java)?.let {
                    emitter.onNext(it)
                } ?: run {
                    emitter.onError(Throwable("group info is null"))
                }
            }

            override fun onChildAdded(statusSnapShot: DataSnapshot, previousChildName: String?) {
            }

            override fun onChildMoved(dataSnapShot: DataSnapshot, previousChildName: String?) {
            }

            override fun onChildRemoved(dataSnapShot: DataSnapshot) {
            }
        }
        firebaseManager.addChildEventListener(statusRef, statusEventListener)
    }

    /**
     * Replaces both the callback and the remembered ref; after calls for two rooms, only the
     * second room's listener can be detached.
     */
    fun observeUserCount(roomId: String, firebaseListener: Callback<Long>) {
        userCountCallback = firebaseListener
        currentUserCountRef = database.child(roomId).child(infoNode).child(currentUserCountNode)
        currentUserCountRef?.let { firebaseManager.addValueEventListener(it, userCountListenerObj) }
    }

    fun getCountCallback(): Callback<Long>? {
        return countCallback
    }

    /**
     * One-time read of the info node; a missing node fails with "group info is null".
     */
    fun getGroupInfo(roomId: String): Single<GroupInfo> {
        return Single.create { emitter: SingleEmitter<GroupInfo> -> fetchGroupInfo(roomId, emitter) }
    }

    private fun fetchGroupInfo(roomId: String, emitter: SingleEmitter<GroupInfo>) {
        database.child(roomId).child(infoNode)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    getTag()
                    dataSnapshot.getValue(GroupInfo::class.java).let {
                        if (it != null) {
                            emitter.onSuccess(it)
                        } else {
                            emitter.onError(Throwable("group info is null"))
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    getTag()
                    emitter.onError(Throwable(databaseError.message))
                }
            })
    }

    fun getGroupInfoNode(): String {
        return infoNode
    }

    /**
     * Emits a UserId for each existing key under members/users and for every key added later; the
     * stream never completes on its own.
     */
    fun observeGroupMembersFor(roomId: String): Observable<Any> {
        return Observable.create { emitter: ObservableEmitter<Any> ->
            subscribeGroupUsers(roomId, emitter)
        }
    }

    /**
     * LATEST keeps only the newest undelivered event when downstream lags. While the map stage
     * blocks on a member fetch, intermediate events can be replaced before they are seen.
     */
    private fun createMessageStream(
        roomId: String
    ): Flowable<Any> {
        val stream = Flowable.create<Any>({
            subscribeMessages(roomId, it)
        }, BackpressureStrategy.LATEST)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
        return stream
    }

    fun getUserCountCallback(): Callback<Long>? {
        return userCountCallback
    }

    fun getGroupInfoCallback(): Callback<GroupInfo>? {
        return groupInfoCallback
    }

    /**
     * Asks blockedUserSource on every call instead of using the local blockedStudents list; a null
     * result counts as not blocked.
     */
    suspend fun isUserBlocked(userId: String): Boolean {
        return blockedUserSource.getBlockedUsers()?.any { it.id == userId } == true
    }

    fun setIsLive(isLive: Boolean) {
        AppPrefs.setIsLive(isLive)
    }

    fun observeAdmins(roomId: String): Observable<Any> {
        return Observable.create { subscribeAdmins(roomId, it) }
    }

    /**
     * Only ids collected by loadMembers count, so this returns false before loadMembers has
     * delivered any admin.
     */
    fun isAdmin(userId: String): Boolean {
        adminIds.forEach {
            if (userId == it.id) {
                return true
            }
        }
        return false
    }

    /**
     * The emitter completes after the first admin key, and RxJava ignores later onNext calls on a
     * completed emitter, so at most one AdminId is delivered. The parameter name shadows the
     * class's addedChat inside this method.
     */
    private fun subscribeAdmins(roomId: String, addedChat: ObservableEmitter<Any>) {
        val groupRef = database.child(roomId).child(membersNode).child(adminsNode)
        val observer = object : ChildEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
            }

            override fun onChildChanged(dataSnapShot: DataSnapshot, previousChildName: String?) {
            }

            override fun onChildAdded(dataSnapShot: DataSnapshot, previousChildName: String?) {
                getTag()
                dataSnapShot.key?.let {
                    addedChat.onNext(AdminId(it))
                    addedChat.onComplete()
                }

            }


            override fun onChildMoved(dataSnapShot: DataSnapshot, previousChildName: String?) {
            }

            override fun onChildRemoved(dataSnapShot: DataSnapshot) {
            }
        }

        firebaseManager.addChildEventListener(groupRef, observer)
    }

    /**
     * Only additions are forwarded, and nothing calls onError or onComplete, so the stream neither
     * fails nor ends.
     */
    private fun subscribeGroupUsers(roomId: String, addedChat: ObservableEmitter<Any>) {
        val groupRef = database.child(roomId).child(membersNode).child(usersNode)
        val observer = object : ChildEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                getTag()
            }

            override fun onChildChanged(dataSnapShot: DataSnapshot, previousChildName: String?) {
                getTag()
            }

            override fun onChildAdded(dataSnapShot: DataSnapshot, previousChildName: String?) {
                getTag()
                dataSnapShot.key?.let {
                    addedChat.onNext(UserId(it))
                }

            }


            override fun onChildMoved(dataSnapShot: DataSnapshot, previousChildName: String?) {
                getTag()
            }

            override fun onChildRemoved(dataSnapShot: DataSnapshot) {
                getTag()
            }
        }

        firebaseManager.addChildEventListener(groupRef, observer)

    }

    /**
     * On success the id is added to the local list at once, so processChildMessage and
     * setInfoSuspended filter the sender without refetching. A repeated call adds a second entry,
     * which unblockUser's removeAll also clears.
     */
    suspend fun blockUser(userId: String): Boolean {
        val status = blockedUserSource.blockUser(userId)
        if (status) {
            if (blockedStudents == null) {
                blockedStudents = arrayListOf()
            }
            blockedStudents?.add(Student(id = userId))
        }
        return status
    }

    /** The mirror of blockUser: on success the id leaves the local blocked list. */
    suspend fun unblockUser(userId: String): Boolean {
        val status = blockedUserSource.unlockUser(userId)
        if (status) {
            blockedStudents?.removeAll { it.id == userId }
        }
        return status
    }

    /** The room's current user count as it changes, emitted as an Int; disposing detaches it. */
    fun getUserCountData(roomId: String): Observable<Any> {
        return Observable.create { emitter: ObservableEmitter<Any> ->
            val ref = database.child(roomId).child(infoNode).child(currentUserCountNode)
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    (snapshot.value as? Number)?.let { emitter.onNext(it.toInt()) }
                }

                override fun onCancelled(error: DatabaseError) {
                    // tryOnError avoids RxJava's undeliverable-error path when the subscriber has
                    // already disposed.
                    emitter.tryOnError(RuntimeException(error.message))
                }
            }
            firebaseManager.addValueEventListener(ref, listener)
            // Disposing the subscription removes the Firebase listener.
            emitter.setCancellable { firebaseManager.removeEventListener(ref, listener) }
        }
    }

    /** Keeps the chat rooms' local copy in sync with the server while the chat is open. */
    fun startChatSync() {
        // Applies to the location held in database and everything below it.
        database.keepSynced(true)
    }

    /**
     * Emits "success", "failure" or "canclled" after a single read of the room's info node.
     * awaitClose has no close trigger here, so the flow stays open until the collector cancels,
     * for example with first().
     */
    suspend fun checkIfFirebaseWorking(groupId: String): Flow<String> {
        return callbackFlow {
            val ref: Query = database.child(groupId).child(getGroupInfoNode())
            ref.keepSynced(false)
            ref.get()
                .addOnSuccessListener { trySend("success") }
                .addOnFailureListener { trySend("failure") }
                .addOnCanceledListener { trySend("canclled") }
            awaitClose()
        }
    }

    /**
     * Cached for getEmojiUrl; it should finish before messages load or their emoji ids become
     * null.
     */
    suspend fun getEmojiList(): List<Emoji>? {
        emojiList = emojiSource.getEmojiList()
        return emojiList
    }

    /**
     * Replaces the local list with the server's; a null result clears it, which turns off
     * filtering.
     */
    suspend fun getBlockedUsers() {
        blockedStudents = blockedUserSource.getBlockedUsers()?.toMutableList()
    }

    /**
     * Each child key is a user id and its value is a Boolean ban flag. Empty keys are skipped. The
     * operation string names the Firebase event, and a removed child carries its last value.
     */
    private fun subscribeGroupBannedUsers(roomId: String, addedChat: ObservableEmitter<BannedUser>) {
        val ref = database.child(roomId).child(bannedUsersNode)

        val observer = object : ChildEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                addedChat.onError(Throwable(databaseError.message))
            }

            override fun onChildChanged(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val user = BannedUser(
                            it,
                            dataSnapShot.value as Boolean
                        )
                        user.operation = "changed"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildAdded(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    val isBanned = dataSnapShot.value as Boolean
                    if (!TextUtils.isEmpty(it)) {
                        val user = BannedUser(it, isBanned)
                        user.operation = "added"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildMoved(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    val isBanned = dataSnapShot.value as Boolean
                    if (!TextUtils.isEmpty(it)) {
                        val user = BannedUser(it, isBanned)
                        user.operation = "moved"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildRemoved(dataSnapShot: DataSnapshot) {
                dataSnapShot.key?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val isBanned = dataSnapShot.value as Boolean
                        val user = BannedUser(it, isBanned)
                        user.operation = "removed"
                        addedChat.onNext(user)
                    }
                }

            }
        }

        firebaseManager.addChildEventListener(ref, observer)
    }

    /**
     * Same pattern on the root-level list; globalBanned is true for added, changed and moved and
     * false for removed, so subscribers can tell a global ban from its removal.
     */
    private fun subscribeGlobalBannedUsers(addedChat: ObservableEmitter<BannedUser>) {
        val ref = database.child(globalBannedUsersNode)
        val observer = object : ChildEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                addedChat.onError(Throwable(databaseError.message))
            }

            override fun onChildChanged(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    val isBanned = dataSnapShot.value as Boolean
                    if (!TextUtils.isEmpty(it)) {
                        val user = BannedUser(it, isBanned)
                        user.globalBanned = true
                        user.operation = "changed"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildAdded(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    val isBanned = dataSnapShot.value as Boolean
                    if (!TextUtils.isEmpty(it)) {
                        val user = BannedUser(it, isBanned)
                        user.globalBanned = true
                        user.operation = "added"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildMoved(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    val isBanned = dataSnapShot.value as Boolean
                    if (!TextUtils.isEmpty(it)) {
                        val user = BannedUser(it, isBanned)
                        user.globalBanned = true
                        user.operation = "moved"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildRemoved(dataSnapShot: DataSnapshot) {
                dataSnapShot.key?.let {
                    val isBanned = dataSnapShot.value as Boolean
                    if (!TextUtils.isEmpty(it)) {
                        val user = BannedUser(it, isBanned)
                        user.globalBanned = false
                        user.operation = "removed"
                        addedChat.onNext(user)
                    }
                }
            }
        }
        firebaseManager.addChildEventListener(ref, observer)
    }

    /**
     * Only the key, the muted user's id, is used; the child's value is ignored.
     */
    private fun subscribeGroupMutedUsers(roomId: String, addedChat: ObservableEmitter<MutedUser>) {
        val ref = database.child(roomId).child(mutedUsersNode)

        val observer = object : ChildEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                addedChat.onError(Throwable(databaseError.message))
            }

            override fun onChildChanged(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val user = MutedUser(it)
                        user.operation = "changed"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildAdded(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val user = MutedUser(it)
                        user.operation = "added"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildMoved(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val user = MutedUser(it)
                        user.operation = "moved"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildRemoved(dataSnapShot: DataSnapshot) {
                dataSnapShot.key?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val user = MutedUser(it)
                        user.operation = "removed"
                        addedChat.onNext(user)
                    }
                }
            }
        }
        firebaseManager.addChildEventListener(ref, observer)
    }

    /**
     * Unlike the ban and mute lists, the child's value, read as a String, becomes the
     * PinnedMessage and its key is ignored; children with a null value are skipped.
     */
    private fun subscribePinnedMessages(roomId: String, addedChat: ObservableEmitter<PinnedMessage>) {
        val ref = database.child(roomId).child(pinnedMessageNode)

        val observer = object : ChildEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                addedChat.onError(Throwable(databaseError.message))
            }

            override fun onChildChanged(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.value?.let {
                    val pinnedMessage = PinnedMessage(it as String)
                    pinnedMessage.operation = "changed"
                    addedChat.onNext(pinnedMessage)
                }
            }

            override fun onChildAdded(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.value?.let {
                    val pinnedMessage = PinnedMessage(it as String)
                    pinnedMessage.operation = "added"
                    addedChat.onNext(pinnedMessage)
                }
            }

            override fun onChildMoved(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.value?.let {
                    val pinnedMessage = PinnedMessage(it as String)
                    pinnedMessage.operation = "moved"
                    addedChat.onNext(pinnedMessage)
                }
            }

            override fun onChildRemoved(dataSnapShot: DataSnapshot) {
                dataSnapShot.value?.let {
                    val pinnedMessage = PinnedMessage(it as String)
                    pinnedMessage.operation = "removed"
                    addedChat.onNext(pinnedMessage)
                }
            }
        }
        firebaseManager.addChildEventListener(ref, observer)
    }

    /**
     * With limitToLast(50), Firebase fires onChildRemoved for the oldest message when a new one
     * pushes it out of the window, so "removed" can mean the message left the window, not that it
     * was deleted. Only added events go through processChildMessage; changed, moved and removed
     * events skip the blocked-sender filter and emoji lookup.
     */
    private fun subscribeMessages(roomId: String, addedChat: FlowableEmitter<Any>) {
        val ref = database.child(roomId).child(messagesNode)
        val messageChildListener = ref.limitToLast(50)
        val observer = object : ChildEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                getTag()
                addedChat.onError(Throwable(databaseError.message))
            }

            override fun onChildChanged(dataSnapShot: DataSnapshot, previousChildName: String?) {
                getTag()
                dataSnapShot.getValue(Chat::class.java)?.run {
                    dataSnapShot.key?.let {
                        addedChat.onNext(copy(_id = it, operation = "changed"))
                    }
                }
            }

            override fun onChildAdded(dataSnapShot: DataSnapshot, previousChildName: String?) {
                processChildMessage(dataSnapShot, addedChat)
            }


            override fun onChildMoved(dataSnapShot: DataSnapshot, previousChildName: String?) {
                getTag()
                dataSnapShot.getValue(Chat::class.java)?.run {
                    dataSnapShot.key?.let {
                        addedChat.onNext(copy(_id = it, operation = "moved"))
                    }
                }
            }

            override fun onChildRemoved(dataSnapShot: DataSnapshot) {
                getTag()
                dataSnapShot.getValue(Chat::class.java)?.run {
                    operation = "removed"
                    dataSnapShot.key?.let {
                        addedChat.onNext(this.copy(_id = it, operation = "removed"))
                    }
                }
            }
        }

        firebaseManager.addChildEventListener(messageChildListener, observer)

    }

    private fun subscribeGlobalMutedUsers(addedChat: ObservableEmitter<MutedUser>) {
        val ref = database.child(globalMutedUsersNode)
        val observer = object : ChildEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                addedChat.onError(Throwable(databaseError.message))
            }

            override fun onChildChanged(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val user = MutedUser(it)
                        user.operation = "changed"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildAdded(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val user = MutedUser(it)
                        user.operation = "added"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildMoved(dataSnapShot: DataSnapshot, previousChildName: String?) {
                dataSnapShot.key?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val user = MutedUser(it)
                        user.operation = "moved"
                        addedChat.onNext(user)
                    }
                }
            }

            override fun onChildRemoved(dataSnapShot: DataSnapshot) {
                dataSnapShot.key?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val user = MutedUser(it)
                        user.operation = "removed"
                        addedChat.onNext(user)
                    }
                }
            }
        }
        firebaseManager.addChildEventListener(ref, observer)
    }

    /**
     * With isBackup the report text is written under the message at reports/<senderId>; otherwise
     * it goes to reportSource. In both branches the callback receives true: after the write
     * completes, or after reportChatMessage returns.
     */
    suspend fun reportChat(
        messageId: String,
        roomId: String,
        message: String,
        senderId: String,
        isBackup: Boolean,
        callback: Callback<Boolean>
    ) {
        if (isBackup) {
            val ref: DatabaseReference = database.child(roomId).child(messagesNode).child(messageId).child(reportsNode).child(senderId)
            ref.setValue(message) { error, reference -> onPinnedValueSet(callback, error, reference) }
        } else {
            reportSource.reportChatMessage(messageId, roomId, senderId, message)
            callback.onSuccess(true)
        }

    }

    private fun onPinnedValueSet(
        callback: Callback<Boolean>, error: DatabaseError?, ref: DatabaseReference
    ) {
        callback.onSuccess(true)
    }

}
