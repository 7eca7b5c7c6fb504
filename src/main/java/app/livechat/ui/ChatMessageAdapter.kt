/*
 * Shows ReplayMessage items in a RecyclerView list of three row kinds: plain text, emoji and
 * doubt. getItemViewType picks a type code from each message's msgType and fields.
 * onCreateViewHolder turns that code into a matching holder, and each holder gets the shared click
 * listener. onBindViewHolder then dispatches on the holder's class. The holder's class was fixed
 * by the type code, so the type checks and the holder kinds must stay in step.
 */
package app.livechat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.livechat.binding.ChatStatusBinding
import app.livechat.binding.DoubtChatBinding
import chat.replay.ui.ReplayChatViewHolder
import com.dornerio.tbapp.livechat_module.R
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import ui.testseries.ItemDiffCallback
import livechat.adapter.DoubtChatViewHolder
import livechat.adapter.EmojiChatViewHolder

class ChatMessageAdapter(private val listener: ChatItemClickListener) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * Type codes compared in onCreateViewHolder. They must all differ, or the first matching
     * branch there would hide the others.
     */
    private val emojiViewType = 3
    private val doubtViewType = 4
    private var textViewType = 0

    override fun getItemViewType(index: Int): Int {
        super.getItemViewType(index)
        // A message missing the field its kind needs falls back to text. For example, msgType
        // "type_emoji" with a null emojiId gives type 0, the plain text row.
        if (index >= 0 && getItem(index) is ReplayMessage) {
            val message = getItem(index) as ReplayMessage
            return if (message.msgType == "type_emoji" && message.emojiId != null) {
                emojiViewType
            } else if (message.msgType == "type_doubt" && message.text != null) {
                doubtViewType
            } else {
                textViewType
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        // Every holder kind expects a ReplayMessage. That holds because a type code is only
        // produced for ReplayMessage items.
        if (holder is ReplayChatViewHolder) {
            holder.bind(message as ReplayMessage)
        } else if (holder is DoubtChatViewHolder) {
            holder.bindReplay(message as ReplayMessage)
        } else if (holder is EmojiChatViewHolder) {
            holder.bindReplay(message as ReplayMessage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Text is checked first. Emoji and doubt rows are inflated through data binding, and the
        // plain text holder builds itself.
        val viewHolder: RecyclerView.ViewHolder? = if(viewType == textViewType) {
            ReplayChatViewHolder.create(layoutInflater, parent, listener)
        } else if(viewType == emojiViewType) {
            val mBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_chat_emoji, parent,
                false
            )
            // The generic binding is cast to ChatStatusBinding, which EmojiChatViewHolder
            // requires, so item_chat_emoji must produce that binding class.
            EmojiChatViewHolder(mBinding as ChatStatusBinding, listener)
        } else if(viewType == doubtViewType) {
            val mBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_chat_doubt_view, parent,
                false
            )
            // The same holds here: item_chat_doubt_view must produce a DoubtChatBinding.
            DoubtChatViewHolder(mBinding as DoubtChatBinding, listener)
        } else {
            // Unknown View Type
            null
        }
        return viewHolder!!
    }
}
