/*
 * Mutable label, caption and integer count; the count starts at zero and the strings start empty.
 */
package app.analytics

class CounterState {
    var label: String = ""
    var caption: String = ""
    var count: Int = 0
}
