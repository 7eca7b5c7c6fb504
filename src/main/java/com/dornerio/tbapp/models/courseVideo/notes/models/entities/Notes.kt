/*
 * Groups a module's notes with its update time and a flag for offline changes.
 */
package com.dornerio.tbapp.models.courseVideo.notes.models.entities

import androidx.annotation.Keep

@Keep
data class Notes(
    val moduleId: String,
    var notes: List<Note> = ArrayList(),
    val updatedOn: String?,
    var offlineUpdated: Boolean
)
