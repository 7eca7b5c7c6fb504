package com.dornerio.tbapp.models.courseVideo.notes.models

/**
 * A request to capture the video frame, for a note (forNotes) or for a report; timeStamp is the
 * video position it belongs to.
 */
data class ScreenShotClicked(
    val forNotes: Boolean,
    val timeStamp: String? = null
) {
    fun isForNotes(): Boolean = forNotes
}
