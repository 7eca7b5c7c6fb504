/*
 * One module's notes record with its timestamps; its note list may be null, so callers must handle
 * it missing.
 */
package com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse

import androidx.annotation.Keep

@Keep
data class ModuleNotes(
    val _id: String,
    val createdOn: String,
    val note: List<Note>?,
    val updatedOn: String
) {
}
