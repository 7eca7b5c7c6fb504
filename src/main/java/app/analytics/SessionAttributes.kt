/*
 * Mutable session and screen-event fields: identifiers, source, durationMs, page count, referrer,
 * and category, action and label.
 */
package app.analytics

/**
 * Class representing Session attributes.
 */
class SessionAttributes {
    var sessionId: String = ""
    var screenName: String = ""
    var source: String = ""
    var eventName: String = ""
    var durationMs: Long = 0
    var pageCount: Int = 0
    var referrer: String = ""
    private var platform: String = ""
    var category: String = ""
    var action: String = ""
    var label: String = ""
}
