/*
 * Mutable key and value pair with extra and hint text, all empty at first.
 */
package app.analytics

class KeyValueEntry {
    var key: String = ""
    var value: String = ""
    var extra: String = ""
    var hint: String = ""
}
