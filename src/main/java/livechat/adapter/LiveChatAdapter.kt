package livechat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.livechat.binding.ChatUserBinding
import com.dornerio.tbapp.livechat_module.R
import com.dornerio.tbapp.models.ixbeVex.firebase.Chat
import com.dornerio.tbapp.repo.repositories.ChatRepository

/**
 * The messages of a live class's chat room, one ChatTextViewHolder line each (sender and text); the
 * senders are looked up in the chat repository's members.
 */
class LiveChatAdapter(private val chatRepository: ChatRepository) : RecyclerView.Adapter<ChatTextViewHolder>() {
    private var chats: List<Chat> = emptyList()

    fun submitList(list: List<Chat>) {
        chats = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatTextViewHolder =
        ChatTextViewHolder(
            DataBindingUtil.inflate<ChatUserBinding>(LayoutInflater.from(parent.context), R.layout.item_chat_text, parent, false)
        )

    override fun onBindViewHolder(holder: ChatTextViewHolder, position: Int) {
        holder.bind(holder.itemView.context, chatRepository, chats[position])
    }

    override fun getItemCount(): Int = chats.size
}
