package listeners

/**
 * What the exam videos list reports to its screen: a row position chosen, a category opened and a
 * video tapped (with its list position and the category it was shown under).
 */
interface VideoCategoryListener {
    fun onPositionSelected(position: Int)

    fun onCategorySelected(categoryId: String)

    fun onVideoItemClick(entityId: String, videoId: String, position: Int, videoCategory: CharSequence)
}
