/*
 * Shows a list of emojis in a RecyclerView. submitList swaps in the list and redraws every cell.
 * onCreateViewHolder inflates an item_emoji cell, and onBindViewHolder gives its holder the emoji
 * at that position together with the shared click listener.
 */
package livechat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.livechat.binding.ImageOnlyBaseBinding
import app.livechat.ui.ChatItemClickListener
import com.dornerio.tbapp.livechat_module.R
import com.dornerio.tbapp.models.emoji.Emoji

/** The emoji picker of the live chat: one EmojiViewHolder cell per emoji, a tap sends it. */
class EmojiAdapter(private val listener: ChatItemClickListener) : RecyclerView.Adapter<EmojiViewHolder>() {
    private var emojis: List<Emoji> = emptyList()

    /**
     * The adapter keeps the caller's list itself and redraws every cell. An empty list leaves no
     * cells.
     */
    fun submitList(list: List<Emoji>) {
        emojis = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder =
        EmojiViewHolder(
            DataBindingUtil.inflate<ImageOnlyBaseBinding>(LayoutInflater.from(parent.context), R.layout.item_emoji, parent, false)
        )

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        holder.bindEmoji(emojis[position], listener)
    }

    override fun getItemCount(): Int = emojis.size
}
