package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are nullable and must be null-checked before use.
 */
@Keep
data class Note(
    @c_2("isArchived")
    val isArchived: Boolean?,
    @c_2("type")
    val type: String?,
    @c_2("value")
    val value: String?
)
