/*
 * Mutable video-watch record; strings start empty and both second counters start at -1.
 */
package app.analytics

class VideoWatchDetails {
    var courseId: String = ""
        /**
         * Readable everywhere but assignable only inside this class.
         */
        private set

    var courseTitle: String = ""

    var lessonId: String = ""

    var lessonTitle: String = ""

    var watchedSeconds: Int = -1

    var videoUrl: String = ""

    var positionSeconds: Int = -1

    var deviceType: String = ""

    var appVersion: String = ""

    var platform: String = ""

    var networkType: String = ""
}
