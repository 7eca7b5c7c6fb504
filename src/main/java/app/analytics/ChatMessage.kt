/*
 * Mutable record of a chat message's id, text, sender and type, each starting as an empty string.
 */
package app.analytics

class ChatMessage {
    var messageId: String = ""
    var messageText: String = ""
    var senderName: String = ""
    var messageType: String = ""
}
