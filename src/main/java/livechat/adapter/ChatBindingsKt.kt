/*
 * Decides what the emoji and avatar views of a ChatStatusBinding row show, for both the live and
 * replay paths of EmojiChatViewHolder. bindEmoji shows the emoji image only for a chat that is
 * neither blocked nor reported; otherwise it hides the image and appends the message to chatTV, so
 * chatTV must already hold the sender name. bindAvatar loads the member's image circle-cropped and
 * falls back to the shared default drawable.
 */
package livechat.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.models.ixbeVex.firebase.Chat
import com.dornerio.tbapp.models.ixbeVex.model.Member
import com.dornerio.tbapp.resource_module.R
import app.livechat.binding.ChatStatusBinding
import app.paging.loadImage
import app.paging.loadUrl

fun bindEmoji(chat: Chat, binding: ChatStatusBinding) {
    showEmoji(chat, binding)
}

fun bindAvatar(member: Member?, binding: ChatStatusBinding) {
    binding.apply {
        showAvatar(member, binding)
    }
}

private fun showEmoji(chat: Chat, binding: ChatStatusBinding) {
    val emojiUrl = chat.emojiUrl
    if (!chat.isBlocked && !chat.isReported) {
        // An emoji is shown only when both emoID and emojiUrl exist; otherwise the emoji is
        // hidden.
        if (chat.emoID != null &&
            emojiUrl != null
        ) {
            binding.chatEmojiIv.loadImage(
                url = emojiUrl
            )

            binding.chatEmojiIv.visibility = View.VISIBLE
        } else {
            binding.chatEmojiIv.visibility = View.GONE
        }
    } else {
        binding.chatEmojiIv.visibility = View.GONE
        // The text already in chatTV is kept, and two spaces separate it from the message: "Ana"
        // and "hi" give "Ana  hi".
        binding.chatTV.text = "${binding.chatTV.text} " + " " + chat.text
    }
}

private fun showAvatar(member: Member?, binding: ChatStatusBinding) {
    if (member != null) {
        val image = member.image
        // A member without an image gets the default avatar.
        if (image != null) {
            val requestOptions = RequestOptions()
            // The default drawable serves as the placeholder while loading and as the error image
            // if the url fails.
            requestOptions.placeholder(R.drawable.ic_group_pass_added_user)
            requestOptions.error(R.drawable.ic_group_pass_added_user)
            requestOptions.circleCrop()

            // The image string goes to loadUrl unchanged, with no scheme added, unlike the text
            // holder, which prefixes https.
            binding.userIV.loadUrl(
                image,
                options = requestOptions
            )
        } else {
            // getDrawable returns a nullable value; when it is null no load happens and the view
            // keeps its current picture.
            ContextCompat.getDrawable(
                binding.userIV.context,
                R.drawable.ic_group_pass_added_user
            )?.let {
                binding.userIV.loadImage(it)
            }
        }
    } else {
        ContextCompat.getDrawable(
            binding.userIV.context,
            R.drawable.ic_group_pass_added_user
        )?.let {
            binding.userIV.loadImage(it)
        }
    }
}
