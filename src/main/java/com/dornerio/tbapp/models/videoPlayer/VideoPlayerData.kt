/*
 * Pairs a nullable url with an integer hosting medium, which defaults to livestream; youtudeId
 * starts empty.
 */
package com.dornerio.tbapp.models.videoPlayer

data class VideoPlayerData(
    val url: String?,
    val hostingMedium: Int = VIDEO_TYPE_LIVESTREAM
){
    var youtudeId = ""
    companion object {
        const val VIDEO_TYPE_LIVESTREAM = 1
        const val VIDEO_TYPE_YOUTUBE = 2
    }
}
