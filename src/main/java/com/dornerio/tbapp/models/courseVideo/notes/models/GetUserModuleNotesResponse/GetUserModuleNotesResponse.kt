/*
 * Top-level get-notes reply, carrying the server time, a success flag and the Data wrapper.
 */
package com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse

import androidx.annotation.Keep

@Keep
data class GetUserModuleNotesResponse(
    val curTime: String,
    val data: Data,
    val success: Boolean
) {
}
