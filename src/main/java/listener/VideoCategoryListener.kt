package listener

/**
 * What the video lists report to their screen: a video tapped, a category opened (its "view all")
 * and a further page wanted.
 */
interface VideoCategoryListener {
    fun onVideoClicked(entityId: String, videoId: String, nonSeekableVideo: Int, videoCategory: CharSequence)

    fun onCategorySelected(categoryId: String)

    fun onLoadMore(page: Int)
}
