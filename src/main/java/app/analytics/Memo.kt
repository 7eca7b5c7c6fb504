/*
 * Holds one mutable text string, initially empty.
 */
package app.analytics

class Memo {
    var text: String = ""
}
