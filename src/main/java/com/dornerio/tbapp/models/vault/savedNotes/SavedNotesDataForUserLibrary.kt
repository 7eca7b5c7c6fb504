package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * searchId has no c_2 name annotation, unlike studentNotes.
 */
@Keep
data class SavedNotesDataForUserLibrary(
    @c_2("studentNotes")
    val studentNotes: List<StudentNoteForUserLibrary?>?,
    val searchId: String?
)
