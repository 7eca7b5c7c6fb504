/*
 * Mutable key and value strings, both starting empty.
 */
package app.analytics

class NamedEventAttributes {
    var key: String = ""
    var value: String = ""
}
