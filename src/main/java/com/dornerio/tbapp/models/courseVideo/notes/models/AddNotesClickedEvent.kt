package com.dornerio.tbapp.models.courseVideo.notes.models

/**
 * Posted on the event bus when the "add a note" row at position is tapped.
 */
data class AddNotesClickedEvent(
    val position: Int
)
