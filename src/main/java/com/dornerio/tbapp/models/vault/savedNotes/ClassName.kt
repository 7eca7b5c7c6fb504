/*
 * Gson reads this pair of nullable strings from the "language" and "value" keys.
 */
package com.dornerio.tbapp.models.vault.savedNotes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassName(
    @SerializedName("language")
    val language: String?,
    @SerializedName("value")
    val value: String?
)
