/*
 * Mutable chat message state; typing starts false and every other field is a string that starts
 * empty.
 */
package app.analytics

class ChatMessageState {
    var typing: Boolean = false
    var avatarUrl: String = ""
    var nickname: String = ""
    var message: String = ""
    var timestamp: String = ""
    var status: String = ""
    var sender: String = ""
    var roomId: String = ""
}
