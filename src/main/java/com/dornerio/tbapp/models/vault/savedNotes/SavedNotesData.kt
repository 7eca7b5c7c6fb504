/*
 * Wraps the list of StudentNote entries; the list and each of its items may be null.
 */
package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SavedNotesData(
    @SerializedName("studentNotes")
    val studentNotes: List<StudentNote?>?
)
