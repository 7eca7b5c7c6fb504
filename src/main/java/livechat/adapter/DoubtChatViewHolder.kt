/*
 * Binds a "doubt" chat row for both live Chat objects and ReplayMessage objects: the sender
 * avatar, a "Doubt | name" header, the question text and an optional attached image. The live path
 * goes through bindIfParticipant and bindMemberChat, which look the sender up in the repository's
 * member map. The replay path takes the name and image from the message's own memberInfo or
 * userName. Both paths wire the same two click actions: tapping the preview sends the image string
 * to onDbtImageClick, and tapping the row sends a ChatTextClickEvent to onChatTextClick.
 */
package livechat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.ixbeVex.firebase.Chat
import com.dornerio.tbapp.models.ixbeVex.model.Member
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.repo.repositories.ChatRepository
import com.dornerio.tbapp.resource_module.R
import app.livechat.binding.DoubtChatBinding
import app.livechat.events.ChatTextClickEvent
import app.paging.loadImage
import app.paging.loadUrl
import app.livechat.ui.ChatItemClickListener

class DoubtChatViewHolder(
    private val binding: DoubtChatBinding,
    val liveChatItemClickListener: ChatItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    private val tag = DoubtChatViewHolder::class.java.simpleName
    fun bind(
        context: Context,
        chatsRepo: ChatRepository,
        chat: Chat
    ) {
        binding.apply {
            // Only participant messages get content here; other roles go straight on to the
            // listeners below.
            bindIfParticipant(context, chatsRepo, chat, this)

            executePendingBindings()
            imgDoubtPreview.setOnDebouncedClickListener {
                chat.dbtImg?.let { it1 -> liveChatItemClickListener.onDbtImageClick(it1) }
            }
            binding.root.setOnDebouncedClickListener {
                // Taps on the user's own messages or on blocked messages do nothing; an event also
                // needs both userId and _id, or no callback fires.
                if (!chat.selfUser && !chat.isBlocked) {
                    (
                            chat.userId?.let { userId ->
                                chat._id?.let { msgId ->
                                    ChatTextClickEvent(
                                        userId,
                                        msgId
                                    )
                                }
                            }
                            )?.let {
                            it1 ->
                        liveChatItemClickListener.onChatTextClick(
                            it1
                        )
                    }
                }
            }
        }
    }

    fun bindReplay(
        replayChat: ReplayMessage
    ) {
        // Without memberInfo the url is null, so the default avatar replaces the last image.
        loadAvatarImage(
            replayChat.memberInfo?.image,
            binding.userIV
        )

        // The name comes from userName only when memberInfo is absent; when memberInfo is present,
        // only its non-empty name is used. Example: userName "Ana" plus a memberInfo with an empty
        // name leaves username null, so neither header nor text is set.
        var username: String? = null

        if (replayChat.userName.isNullOrEmpty().not() && replayChat.memberInfo == null) {
            username = replayChat.userName
        } else if (replayChat.memberInfo != null) {
            if (replayChat.memberInfo?.name.isNullOrEmpty().not()) {
                replayChat.memberInfo?.let {
                    username = replayChat.memberInfo?.name
                }
            }
        }

        // The header and text are written only when both a name and a message text exist.
        username?.let { name ->
            replayChat.text?.let { text ->
                setDoubtText(
                    name,
                    text
                )
            }
        }

        // The preview is bound only when the replay message carries an image.
        replayChat.dbtImg?.let {
            setDoubtPreview(
                it,
                binding
            )
        }

        binding.imgDoubtPreview.setOnDebouncedClickListener {
            replayChat.dbtImg?.let { it1 -> liveChatItemClickListener.onDbtImageClick(it1) }
        }

        binding.root.setOnDebouncedClickListener {
            // Same rule as the live path, with the replay message's id used as the chat id.
            if (!replayChat.selfUser && !replayChat.isBlocked) {
                (
                        replayChat.userId?.let { userId ->
                            replayChat.id?.let { msgId ->
                                ChatTextClickEvent(
                                    userId,
                                    msgId
                                )
                            }
                        }
                        )?.let {
                        it1 ->
                    liveChatItemClickListener.onChatTextClick(
                        it1
                    )
                }
            }
        }
    }

    private fun setDoubtText(username: String, text: String) {
        binding.doubtChatText.text = text
        // For username "Ana" the header reads "Doubt | Ana".
        binding.userNameText.text = "Doubt" + " | " + username
    }

    /**
     * There are three outcomes. With an image and a network connection, the image card is shown
     * and loaded. With an image but no network, only goOfflineText shows. Without an image, all
     * three views are hidden. Connectivity is checked once, at bind time.
     */
    private fun setDoubtPreview(dbtImg: String?, itemBinding: DoubtChatBinding) {
        if (dbtImg != null) {
            if (NetworkUtils2.isNetworkAvailable(itemBinding.root.context)) {
                itemBinding.imgDoubtPreview.loadImage(dbtImg)
                itemBinding.imgDoubtPreview.visibility = View.VISIBLE
                itemBinding.cardImage.visibility = View.VISIBLE
                itemBinding.goOfflineText.visibility = View.GONE
            } else {
                itemBinding.imgDoubtPreview.visibility = View.GONE
                itemBinding.cardImage.visibility = View.GONE
                itemBinding.goOfflineText.visibility = View.VISIBLE
            }
        } else {
            itemBinding.cardImage.visibility = View.GONE
            itemBinding.imgDoubtPreview.visibility = View.GONE
            itemBinding.goOfflineText.visibility = View.GONE
        }
    }

    private fun bindIfParticipant(
        context: Context,
        chatsRepo: ChatRepository,
        chat: Chat,
        itemBinding: DoubtChatBinding
    ) {
        val role = chat.role
        // The comparison is exact and case-sensitive: a role of "participant", or a null or empty
        // role, passes, and any other role leaves the row's content unbound.
        if (role.isNullOrEmpty() || role.equals("participant")) {
            bindMemberChat(context, chatsRepo, chat, itemBinding)
        }
    }

    private fun bindUserAvatar(
        member: Member?,
        itemBinding: DoubtChatBinding
    ) {
        // A known member goes through loadAvatarImage even when its image is null, so the error
        // drawable appears; an unknown member gets the default drawable directly.
        if (member != null) {
            loadAvatarImage(member.image, itemBinding.userIV)
        } else {
            ContextCompat.getDrawable(
                itemBinding.userIV.context,
                R.drawable.ic_group_pass_added_user
            )?.let {
                itemBinding.userIV.loadImage(it)
            }
        }
    }

    private fun bindMemberChat(
        context: Context,
        chatsRepo: ChatRepository,
        chat: Chat,
        itemBinding: DoubtChatBinding
    ) {
        chat.userId?.let { userId ->
            if (chatsRepo.getMembers().containsKey(userId)) {
                val member = chatsRepo.getMembers()[userId]
                bindUserAvatar(member, itemBinding)
                chat.dbtImg?.let {
                    setDoubtPreview(it, itemBinding)
                }
                // The header and text are set only when the member has a name and the chat has
                // text.
                member?.name?.let {
                    chat.text?.let { msg ->
                        setDoubtText(it, msg)
                    }
                }
            } else {
                // An unknown sender gets only the default avatar; the preview and text are not
                // touched.
                bindUserAvatar(null, itemBinding)
            }
        }
    }

    /**
     * Circle-cropped load with the default avatar as both placeholder and error image.
     */
    private fun loadAvatarImage(url: String?, view: ImageView) {
        val requestOptions = RequestOptions()
        requestOptions.placeholder(R.drawable.ic_group_pass_added_user)
        requestOptions.error(R.drawable.ic_group_pass_added_user)
        requestOptions.circleCrop()
        // A null url is loaded too: it fails, so the error drawable replaces an earlier picture.
        view.loadUrl(url, requestOptions)
    }
}
