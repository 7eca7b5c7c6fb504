package com.dornerio.tbapp.models.courseVideo.notes.models

import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note

/**
 * Posted on the event bus when a note was edited, or removed when isNoteDelete is set.
 */
data class NotesChangedEvent(
    val note: Note,
    val isNoteDelete: Boolean = false
)
