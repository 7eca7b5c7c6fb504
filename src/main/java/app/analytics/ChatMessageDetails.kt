/*
 * Holds one chat message's fields as mutable strings, each empty until a caller assigns it.
 */
package app.analytics

class ChatMessageDetails {
    var senderName: String = ""

    var chatId: String = ""

    var messageType: String = ""

    var messageId: String = ""

    var messageBody: String = ""

    var attachmentUrl: String = ""

    var threadId: String = ""

    var recipientName: String = ""

    var sentAt: String = ""

    var status: String = ""
}
