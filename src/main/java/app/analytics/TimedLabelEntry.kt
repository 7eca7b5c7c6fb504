/*
 * Mutable labelled entry; timestamp and count start at zero, label and description empty.
 */
package app.analytics

class TimedLabelEntry {
    var timestamp: Long = 0
    var label: String = ""
    var description: String = ""
    var count: Int = 0
}
