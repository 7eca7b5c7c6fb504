/*
 * Gson envelope for saved notes: a success flag, message, server time and a data object that holds
 * the notes.
 */
package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SavedNotes(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val `data`: SavedNotesData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
