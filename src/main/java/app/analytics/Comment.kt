/*
 * Holds a single mutable text body, initially empty.
 */
package app.analytics

class Comment {
    var body: String = ""
}
