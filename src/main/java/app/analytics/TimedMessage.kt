/*
 * Mutable titled message with a Long timestamp starting at zero and empty text.
 */
package app.analytics

class TimedMessage {
    var title: String = ""
    var message: String = ""
    var timestamp: Long = 0
}
