package app.analytics

class ReviewForm {
    var title: String = ""
    var body: String = ""
    var author: String = ""
    var source: String = ""
    /**
     * The timestamp is a raw String and is never parsed here.
     */
    var timestamp: String = ""
    var tags: String = ""
    var locale: String = ""
    var headline: String = ""
}
