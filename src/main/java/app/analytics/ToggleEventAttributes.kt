/*
 * Mutable label with an enabled flag that defaults to false.
 */
package app.analytics

class ToggleEventAttributes {
    var enabled: Boolean = false
    var label: String = ""
}
