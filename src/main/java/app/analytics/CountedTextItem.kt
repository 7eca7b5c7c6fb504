/*
 * Mutable named item with an Int count starting at zero and empty text fields.
 */
package app.analytics

class CountedTextItem {
    var count = 0
    var name: String = ""
    var url: String = ""
    var category: String = ""
}
