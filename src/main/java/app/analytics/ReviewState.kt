/*
 * Mutable review record with a verified flag starting false and four empty strings.
 */
package app.analytics

class ReviewState {
    var verified: Boolean = false
    var headline: String = ""
    var author: String = ""
    var body: String = ""
    var date: String = ""
}
