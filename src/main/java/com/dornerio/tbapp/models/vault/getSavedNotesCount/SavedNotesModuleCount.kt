/*
 * Gson model for a count response carrying a success flag, message, server time and a list of
 * per-type counts.
 */
package com.dornerio.tbapp.models.vault.getSavedNotesCount

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SavedNotesModuleCount(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val `data`: List<SavedNotesModuleCountData?>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
