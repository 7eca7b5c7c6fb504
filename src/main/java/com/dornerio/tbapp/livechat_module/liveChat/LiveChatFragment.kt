/*
 * Shows a live class's chat room and sends the student's text and emoji messages into it.
 * onViewCreated builds the message list and the emoji row and starts observing the view model's
 * full list, its later single messages and its emojis. Only after that does it join the room
 * through initChat. Both ways of sending build a partial Chat and pass it through send, which adds
 * the sender id, participant role and send time before the view model writes it. Room id and chat
 * flag are read from the arguments on each use, so the fragment needs the bundle that newInstance
 * makes.
 */
package com.dornerio.tbapp.livechat_module.liveChat

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chats.ChatsViewModel
import app.livechat.ui.ChatItemClickListener
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.livechat_module.R
import com.dornerio.tbapp.models.emoji.Emoji
import com.dornerio.tbapp.models.ixbeVex.firebase.Chat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import livechat.adapter.EmojiAdapter
import livechat.adapter.LiveChatAdapter

/**
 * The chat tab of a live class: the room's messages as they arrive (ChatsViewModel over the chat
 * repository's Realtime Database room), an emoji row and a box to write in. What the student sends is
 * written to the room through the repository and comes back in the list like everyone's messages.
 */
class LiveChatFragment : BaseFragment(), ChatItemClickListener {

    // Scoped to this fragment's own view model store
    private val chatsViewModel: ChatsViewModel by createViewModelLazy(
        ChatsViewModel::class,
        LiveChatViewModelStoreProvider(LiveChatFragmentProvider(this))
    )
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: ViewDataBinding
    /**
     * Created in onViewCreated before the list observer that feeds it is registered.
     */
    private lateinit var chatAdapter: LiveChatAdapter

    /**
     * Read from the arguments on each access; null when there are no arguments or no extras under
     * CHAT_EXTRAS_KEY.
     */
    val chatExtras: ChatExtras?
        get() = arguments?.getParcelable(CHAT_EXTRAS_KEY)

    /**
     * An empty string when there are no extras, and send then passes that empty id on to the view
     * model.
     */
    private val roomId: String
        get() = chatExtras?.roomId.orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.live_chat_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatAdapter = LiveChatAdapter(chatsViewModel.getChatRepository())
        view.findViewById<RecyclerView>(R.id.chat_messages).apply {
            // stackFromEnd keeps the end of the list, where the newest messages are, in view at
            // the bottom.
            layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            adapter = chatAdapter
        }
        val emojiAdapter = EmojiAdapter(this)
        view.findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = emojiAdapter
        }
        view.findViewById<View>(R.id.sendChatIv).setOnDebouncedClickListener { sendText(view) }

        chatsViewModel.getChatListLiveData().observe(viewLifecycleOwner) {
            // Each full list is narrowed by filterVisibleChats before it replaces what the adapter
            // shows.
            chatAdapter.submitList(chatsViewModel.filterVisibleChats(it))
        }
        // Each message the room adds after the first page (the repository's listener)
        chatsViewModel.objectLiveData.observe(viewLifecycleOwner) {
            // Values that are not a Chat are ignored.
            if (it is Chat) chatsViewModel.updateChatMessage(it)
        }
        chatsViewModel.getEmojiLiveData().observe(viewLifecycleOwner) { emojiAdapter.submitList(it) }
        // A room whose chat is not enabled is not joined.
        if (chatExtras?.isChatEnabled == true) chatsViewModel.initChat(roomId)
    }

    /**
     * Trims the box's text, so "  hi " goes out as "hi"; empty or whitespace-only text sends
     * nothing and leaves the box as it is.
     */
    private fun sendText(view: View) {
        val input = view.findViewById<EditText>(R.id.chatMsgEt)
        val text = input.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        send(Chat(text = text))
        // The box is cleared as soon as the send is started, without waiting for the write to
        // finish.
        input.setText("")
    }

    override fun onEmojiClick(emoji: Emoji) {
        // An emoji message carries the emoji's id and url and TYPE_EMOJI, with no text.
        send(Chat(emoID = emoji.id, emojiUrl = emoji.url, msgType = Chat.TYPE_EMOJI))
    }

    private fun send(chat: Chat) {
        val message = chat.copy(
            userId = chatsViewModel.getChatRepository().getCurrentUserId(),
            role = Chat.ROLE_PARTICIPANT,
            sentTimestamp = System.currentTimeMillis()
        )
        // When sendChatMessage returns null nothing is subscribed. Otherwise the write runs on the
        // io scheduler and success is ignored. A failure's message, or an empty string, is shown
        // as a toast on the main thread.
        chatsViewModel.sendChatMessage(roomId, message)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({}, { chatsViewModel.postToast(it.message.orEmpty()) })
    }

    companion object {
        const val CHAT_EXTRAS_KEY = "chatExtras"
        const val COURSE_VIDEO_EXTRAS_KEY = "courseVideoExtras"

        @Parcelize
        data class ChatExtras(
            val roomId: String,
            val m3u8Url: String,
            val isChatEnabled: Boolean
        ) : Parcelable

        @Parcelize
        data class CourseVideoExtras(
            val productId: String?,
            val classId: String?,
            val vId: String?,
            val liveVideoId: String?,
            val vTitle: String?,
            val entityTitle: String?,
            val deeplinkBatchId: String?,
            val deeplinkVideoId: String?
        ) : Parcelable

        /**
         * Both extras go into the arguments bundle, the chat ones under CHAT_EXTRAS_KEY, where
         * chatExtras reads them back.
         */
        fun newInstance(chatExtras: ChatExtras, videoExtras: CourseVideoExtras): LiveChatFragment {
            val args = Bundle()
            args.putParcelable(CHAT_EXTRAS_KEY, chatExtras)
            args.putParcelable(COURSE_VIDEO_EXTRAS_KEY, videoExtras)
            val fragment = LiveChatFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
