/*
 * Mutable id, name and type strings, each starting as empty.
 */
package app.analytics

class TripleFieldEventAttributes {
    var id: String = ""
    var name: String = ""
    var type: String = ""
}
