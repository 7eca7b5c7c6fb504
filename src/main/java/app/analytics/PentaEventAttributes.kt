/*
 * Mutable event id, name, session, user and source strings, all empty initially.
 */
package app.analytics

class PentaEventAttributes {
    var eventId: String = ""
    var eventName: String = ""
    var sessionId: String = ""
    var userId: String = ""
    var eventSource: String = ""
}
