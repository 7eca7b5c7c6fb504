/*
 * Reply to posting notes, carrying the server time, message text and a success flag.
 */
package com.dornerio.tbapp.models.courseVideo.notes.models.PostUserModulesResponse

import androidx.annotation.Keep

@Keep
data class PostUserModuleNotesResponse(
    val curTime: String,
    val message: String,
    val success: Boolean
) {
}
