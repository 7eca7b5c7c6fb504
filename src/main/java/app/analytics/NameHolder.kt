/*
 * Mutable holder of two name strings that start empty.
 */
package app.analytics

class NameHolder {
    var firstName: String = ""
    var lastName: String = ""
}
