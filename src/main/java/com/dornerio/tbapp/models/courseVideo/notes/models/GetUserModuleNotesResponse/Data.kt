/*
 * Wraps the module's notes record inside the get-notes response payload.
 */
package com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse

import androidx.annotation.Keep

@Keep
data class Data(
    val moduleNotes: ModuleNotes
) {
}
