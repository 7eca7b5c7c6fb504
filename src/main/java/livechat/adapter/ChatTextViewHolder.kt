/*
 * Binds a plain text chat row: the avatar and a "sender message" line in chatTV. bind first stores
 * a ChatItemViewModel in the binding, then looks the sender up in the repository's member map by
 * userId. setSenderName reads the message back through binding.user, so that order is required.
 * Senders missing from the map get the default avatar and the admin_title string as their name,
 * and only a real member name is tinted.
 */
package livechat.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.models.ixbeVex.firebase.Chat
import com.dornerio.tbapp.models.ixbeVex.model.Member
import com.dornerio.tbapp.repo.repositories.ChatRepository
import com.dornerio.tbapp.resource_module.R
import app.livechat.binding.ChatUserBinding
import app.chat.ChatItemViewModel

class ChatTextViewHolder(private val binding: ChatUserBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val tag = ChatTextViewHolder::class.java.simpleName
    fun bind(
        context: Context,
        chatsRepo: ChatRepository,
        chat: Chat
    ) {
        binding.apply {
            user = ChatItemViewModel(chat)
            bindSender(context, chatsRepo, chat, this)

            executePendingBindings()
        }
    }

    /**
     * Loads into userIcon with Glide and circle-crops in every branch; a member image uses the
     * default avatar as placeholder and error image, and a missing member or image loads the
     * default avatar itself.
     */
    fun loadAvatar(
        context: Context,
        member: Member?,
        itemChatTextBinding: ChatUserBinding
    ) {
        if (member != null) {
            // A known member with no image gets the default avatar.
            if (member.image != null) {
                val requestOptions = RequestOptions()
                requestOptions.placeholder(R.drawable.ic_coins_profile_avatar)
                requestOptions.error(R.drawable.ic_coins_profile_avatar)
                requestOptions.circleCrop()
                Glide.with(context)
                    .load(
                        "https://" + member.image
                    )
                    .apply(RequestOptions.circleCropTransform())
                    .apply(requestOptions)
                    .into(itemChatTextBinding.userIcon)
            } else {
                Glide.with(context)
                    .load(
                        R.drawable.ic_coins_profile_avatar
                    )
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemChatTextBinding.userIcon)
            }
        } else {
            val requestOptions = RequestOptions()
            requestOptions.circleCrop()
            Glide.with(context)
                .load(
                    R.drawable.ic_coins_profile_avatar
                )
                .apply(RequestOptions.circleCropTransform())
                .into(itemChatTextBinding.userIcon)
        }
    }


    private fun bindSender(
        context: Context,
        chatsRepo: ChatRepository,
        chat: Chat,
        itemBinding: ChatUserBinding
    ) {
        // A chat without a userId gets neither avatar nor text from this call.
        chat.userId?.let { userId ->
            if (chatsRepo.getMembers().containsKey(userId)) {
                val member = chatsRepo.getMembers()[userId]
                loadAvatar(
                    context,
                    member,
                    itemBinding
                )
                setSenderName(member)
            } else {
                loadAvatar(context, null, itemBinding)
                // With a null member the text begins with the admin_title string.
                setSenderName(null)
            }
        }
    }

    private fun setSenderName(member: Member?) {

        // Builds the name, one space, then the message text; a member named Ana with text "hi"
        // gives "Ana hi", and a null member gives the admin_title string in place of the name.
        val textAppended: String =
            "${
            member?.name ?: run {
                binding.chatTV.context.getString(R.string.admin_title)
            }
            } ${
            binding.user?.chat?.text
            }"
        val spannableStringBuilder = SpannableStringBuilder(
            textAppended
        )
        // The span covers only the name: for "Ana hi" it colors indices 0 to 3 with gray_600, and
        // the admin_title fallback stays uncolored because member is null.
        member?.name?.apply {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_600
                    )
                ),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.chatTV.text = spannableStringBuilder
    }
}
