package com.dornerio.tbapp.models.courseVideo.notes.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body that saves a student's notes on a module of a course (or study text) item.
 */
@Keep
data class PostUserModuleNotesBody(
    @SerializedName("moduleId")
    val moduleId: String,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("notesDto")
    val notesDto: List<PostNoteList>,
    @SerializedName("itemId")
    val itemId: String?,
    @SerializedName("itemType")
    val itemType: String?,
    @SerializedName("duration")
    val duration: String?
)
