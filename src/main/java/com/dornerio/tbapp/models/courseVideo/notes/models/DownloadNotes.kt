package com.dornerio.tbapp.models.courseVideo.notes.models

/**
 * The "download notes" row at the end of a notes list.
 */
data class DownloadNotes(
    val title: String
)
