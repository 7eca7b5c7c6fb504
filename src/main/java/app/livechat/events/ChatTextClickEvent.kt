package app.livechat.events

/** A tap on another user's chat message: who wrote it and which message it is. */
data class ChatTextClickEvent(
    val userId: String,
    val chatId: String
)
