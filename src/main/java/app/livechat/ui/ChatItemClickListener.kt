/*
 * Chat item click callbacks with empty default bodies, so an implementer overrides only the events
 * it handles.
 */
package app.livechat.ui

import com.dornerio.tbapp.models.emoji.Emoji
import app.livechat.events.ChatTextClickEvent

interface ChatItemClickListener {
    fun onChatTextClick(chatTextClickEvent: ChatTextClickEvent) {}
    fun onEmojiClick(emoji: Emoji) {}
    fun onDbtImageClick(dbtImg: String) {}
}
