package attributes

import app.analytics.LifecycleEvent

/**
 * A current-affairs day as one analytics event: the card's date and title, its position, the
 * section and language, and what happened to the day (read through, left, or another date picked).
 */
class NewsDateEventDetails {
    var date: String = ""
    var title: String = ""
    var position: String = ""
    var section: String = ""
    var language: String = ""
    var event: LifecycleEvent? = null
}
