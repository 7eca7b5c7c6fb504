/*
 * Carries a reported chat's sid and chat id as one immutable value.
 */
package chat.events

data class ChatReportedEvent(val sid: String, val chatId: String)
