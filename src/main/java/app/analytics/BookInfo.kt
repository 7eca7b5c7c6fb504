/*
 * Mutable book record whose float rating starts at zero and whose text fields start as empty
 * strings.
 */
package app.analytics

class BookInfo {
    var rating = 0f
    var title: String = ""
    var author: String = ""
    var publisher: String = ""
    var coverUrl: String = ""
    var summary: String = ""
    var language: String = ""
    var tags: String = ""
}
