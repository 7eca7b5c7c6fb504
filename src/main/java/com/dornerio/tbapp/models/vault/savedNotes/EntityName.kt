/*
 * Same shape as ClassName: nullable "language" and "value" strings mapped by Gson.
 */
package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EntityName(
    @SerializedName("language")
    val language: String?,
    @SerializedName("value")
    val value: String?
)
