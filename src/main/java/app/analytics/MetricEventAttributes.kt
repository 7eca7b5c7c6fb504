/*
 * Mutable event metadata; strings start empty, timestamp at 0L and coordinates at 0.0.
 */
package app.analytics

class MetricEventAttributes {
    var eventName: String = ""
    var timestamp: Long = 0L
    var screenName: String = ""
    var userId: String = ""
    var sessionId: String = ""
    var referrer: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
