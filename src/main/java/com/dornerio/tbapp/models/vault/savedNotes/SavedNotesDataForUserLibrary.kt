package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * searchId has no SerializedName name annotation, unlike studentNotes.
 */
@Keep
data class SavedNotesDataForUserLibrary(
    @SerializedName("studentNotes")
    val studentNotes: List<StudentNoteForUserLibrary?>?,
    val searchId: String?
)
