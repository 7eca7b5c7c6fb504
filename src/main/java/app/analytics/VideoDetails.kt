/*
 * Mutable video record made of a watched flag that starts false and six string fields that start
 * empty.
 */
package app.analytics

class VideoDetails {
    var videoId: String = ""
    var isWatched: Boolean = false
    var videoTitle: String = ""
    var videoUrl: String = ""
    var videoDuration: String = ""
    var thumbnailUrl: String = ""
    var videoDescription: String = ""
}
