/*
 * Mutable contact record; the text fields start empty, while the Int count and the Long timestamp
 * start at zero.
 */
package app.analytics

class ContactRecord {
    var name: String = ""
    var owner: String = ""
    var cover: String = ""
    var tag: String = ""
    var address: String = ""
    var email: String = ""
    var phone: String = ""
    var count: Int = 0
    var timestamp: Long = 0
}
