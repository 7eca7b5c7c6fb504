/*
 * Binds one Emoji into an image-only item: the image loads from its url, and a debounced tap
 * passes the whole Emoji to onEmojiClick.
 */
package livechat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.emoji.Emoji
import app.livechat.binding.ImageOnlyBaseBinding
import app.paging.loadImage
import app.livechat.ui.ChatItemClickListener

class EmojiViewHolder(private val binding: ImageOnlyBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val tag = EmojiViewHolder::class.java.simpleName

    fun bindEmoji(
        emoji: Emoji,
        liveChatItemClickListener: ChatItemClickListener
    ) {
        // A null url skips loading, but the tap still reports the emoji.
        emoji.url?.let {
            binding.emojiIv.loadImage(it)
        }
        binding.emojiIv.setOnDebouncedClickListener {
            liveChatItemClickListener.onEmojiClick(emoji)
        }
    }
}
