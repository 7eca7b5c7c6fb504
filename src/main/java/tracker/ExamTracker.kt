package tracker

/**
 * Takes the YouTube video id out of a video's URL: thumbnails (img.youtube.com/vi/ID/0.jpg) and the
 * player read it as Entity.youtubeUrl.
 */
class ExamTracker {

    /** "https://www.youtube.com/watch?v=ID", "https://youtu.be/ID" and ".../embed/ID?..." give ID; a bare id stays. */
    fun getYoutubeUrl(url: String?): String? {
        if (url.isNullOrEmpty() || !url.contains("/")) return url
        val query = url.substringAfter('?', "")
        query.split('&').firstOrNull { it.startsWith("v=") }?.let { return it.substring(2) }
        return url.substringBefore('?').trimEnd('/').substringAfterLast('/')
    }

    fun getVideoId(url: String?): String? = getYoutubeUrl(url)

    fun extractVideoId(url: String?): String? = getYoutubeUrl(url)
}
