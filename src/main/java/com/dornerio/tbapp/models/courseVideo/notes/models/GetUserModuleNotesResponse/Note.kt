/*
 * A single note entry; value is a var, so it can be changed in place.
 */
package com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse

import androidx.annotation.Keep

@Keep
data class Note(
    val isArchived: Boolean,
    val type: String,
    var `value`: String
) {
}
