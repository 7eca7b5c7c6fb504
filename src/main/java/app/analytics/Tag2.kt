/*
 * Holds a single mutable label string, initially empty.
 */
package app.analytics

class Tag2 {
    var label: String = ""
}
