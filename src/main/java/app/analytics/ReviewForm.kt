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
    /** The screen that opened the video (set by the video screen just before it tracks the form). */
    @JvmField
    var pageSource: String = ""

    fun setPageSource(pageSource: String) {
        this.pageSource = pageSource
    }

    /** The video's first target title. */
    fun setMediaUrl(mediaUrl: String) {
        title = mediaUrl
    }
}
