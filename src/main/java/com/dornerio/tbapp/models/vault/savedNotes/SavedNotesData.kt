package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The list and each element may be null.
 */
@Keep
data class SavedNotesData(
    @c_2("studentNotes")
    val studentNotes: List<StudentNote?>?
)
