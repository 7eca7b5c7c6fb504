package com.dornerio.tbapp.models.courseVideo.notes.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One note sent to the server: its type ("text" or "image"), its text or image url, and whether it
 * is deleted.
 */
@Keep
data class PostNoteList(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("isDeleted")
    val isDeleted: Boolean
)
