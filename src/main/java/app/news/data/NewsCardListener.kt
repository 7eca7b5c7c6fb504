/*
 * Callbacks a news card list uses to report card taps and bookmark changes to its host.
 */
package app.news.data

interface NewsCardListener {
    fun onCardClicked(newsId: String, position: Int)
    fun onBookmarkChanged(newsId: String, isBookmarked: Boolean, position: Int)
}
