package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The data field is nullable even when success is true.
 */
@Keep
data class SavedNotes(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val `data`: SavedNotesData?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
