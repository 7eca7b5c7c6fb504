/*
 * A single note with its type, string value and archived flag; any field may be null.
 */
package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Note(
    @SerializedName("isArchived")
    val isArchived: Boolean?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String?
)
