package com.dornerio.tbapp.models.ixbeVex.model

/**
 * The video shown at the top of a video list: its id, view count, title, video id and the category
 * whose videos are listed under it.
 */
data class VideoInfo(
    val id: String?,
    val viewCount: String?,
    val title: String?,
    val videoId: String?,
    val categoryId: String
) {
    /** The player and thumbnails take the video id under this name, as Entity.youtubeUrl. */
    val youtubeUrl: String?
        get() = videoId
}
