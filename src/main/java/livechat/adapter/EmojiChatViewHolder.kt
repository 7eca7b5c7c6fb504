/*
 * Binds an emoji reaction row for live chats and replay messages, using the shared bindAvatar and
 * bindEmoji helpers. The chat being shown is kept in currentChat, and both click listeners read it
 * at tap time, so a tap reports the chat this holder bound most recently. chatTV receives the
 * sender name first, and bindEmoji may then append the message to it, so that order must hold.
 */
package livechat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.ixbeVex.firebase.Chat
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import com.dornerio.tbapp.repo.repositories.ChatRepository
import app.livechat.binding.ChatStatusBinding
import app.livechat.events.ChatTextClickEvent
import app.livechat.ui.ChatItemClickListener

class EmojiChatViewHolder(
    private val binding: ChatStatusBinding,
    val liveChatItemClickListener: ChatItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    private val tag = EmojiChatViewHolder::class.java.simpleName
    /**
     * Set by bind and bindReplay; while it is null, taps do nothing.
     */
    private var currentChat: Chat? = null
    fun bind(
        chatsRepo: ChatRepository,
        _chat: Chat
    ) {
        binding.apply {
            currentChat = _chat
            // Applies the same exact participant-or-empty role check as the doubt holder before
            // any avatar, name or emoji is bound.
            bindParticipantChat(chatsRepo, _chat, binding = this)

            executePendingBindings()

            with(UiUtils) {
                emojiViewRoot.setThrottledClickListener {
                    reportCurrentChat(liveChatItemClickListener)
                }
                chatTV.setThrottledClickListener {
                    reportCurrentChat(liveChatItemClickListener)
                }
            }
        }
    }

    fun bindReplay(
        replayMessage: ReplayMessage
    ) {
        // Replays are wrapped in a Chat so they can share bindEmoji and reportCurrentChat; a null
        // userId stays null and produces no click event.
        val chat = Chat(
            text = replayMessage.text,
            emojiUrl = replayMessage.emojiUrl,
            emoID = replayMessage.emojiId,
            userId = replayMessage.userId,
            _id = replayMessage.id,
            isBlocked = replayMessage.isBlocked,
            isReported = replayMessage.isReported
        )
        currentChat = chat
        binding.apply {
            bindAvatar(replayMessage.memberInfo, this)

            // Same name rule as the doubt holder's replay path: userName only when memberInfo is
            // absent, otherwise memberInfo's non-empty name.
            var username: String? = null

            if (replayMessage.userName.isNullOrEmpty().not() &&
                replayMessage.memberInfo == null
            ) {
                username = replayMessage.userName
            } else if (replayMessage.memberInfo != null) {
                if (replayMessage.memberInfo?.name.isNullOrEmpty().not()) {
                    replayMessage.memberInfo?.let {
                        username = replayMessage.memberInfo?.name
                    }
                }
            }

            username?.let {
                setChatText(it)
            }

            // Called after the name is set, because a blocked or reported message appends its text
            // to chatTV: name "Ana" and text "hi" give "Ana  hi".
            bindEmoji(chat, binding = this)
            with(UiUtils) {
                emojiViewRoot.setThrottledClickListener {
                    reportCurrentChat(liveChatItemClickListener)
                }
                chatTV.setThrottledClickListener {
                    reportCurrentChat(liveChatItemClickListener)
                }
            }
        }
    }

    private fun setChatText(text: String) {
        binding.chatTV.text = text
    }

    private fun bindParticipantChat(
        chatsRepo: ChatRepository,
        chat: Chat,
        binding: ChatStatusBinding
    ) {
        val role = chat.role
        if (role.isNullOrEmpty() || role.equals("participant")) {
            bindChat(chatsRepo, chat, binding)
        }
    }

    /**
     * Sends an event only for another user's unblocked chat that has both a userId and an _id;
     * otherwise the tap is ignored.
     */
    private fun reportCurrentChat(listener: ChatItemClickListener) {
        currentChat?.let {
            if (!it.selfUser && !it.isBlocked) {
                val event = it.userId?.let { userId ->
                    it._id?.let { msgId ->
                        ChatTextClickEvent(
                            userId = userId,
                            chatId = msgId
                        )
                    }
                }
                event.toString()
                event?.let { it1 ->
                    listener.onChatTextClick(it1)
                }
            }
        }
    }

    fun bindChat(
        chatsRepo: ChatRepository,
        chat: Chat,
        binding: ChatStatusBinding
    ) {

        // A userId that is not in the member map gets only the default avatar; the name and emoji
        // are not bound.
        chat.userId?.let { userId ->
            if (chatsRepo.getMembers()
                .containsKey(userId)
            ) {
                val member = chatsRepo.getMembers()[userId]
                bindAvatar(member, binding)

                // setChatText replaces chatTV's text, and bindEmoji relies on that before
                // appending to it.
                member?.name?.let {
                    setChatText(it)
                }
                bindEmoji(chat, binding)
            } else {
                bindAvatar(null, binding)
            }
        }
    }
}
