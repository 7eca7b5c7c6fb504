/*
 * Mutable holder for an event's name, category, value and label, each empty by default.
 */
package app.analytics

class EventParams {
    var eventName: String = ""
    var eventCategory: String = ""
    var eventValue: String = ""
    var eventLabel: String = ""
}
