/*
 * Holds one mutable string key and value, both starting empty.
 */
package app.analytics

class KeyValuePair {
    var key: String = ""
    var value: String = ""
}
