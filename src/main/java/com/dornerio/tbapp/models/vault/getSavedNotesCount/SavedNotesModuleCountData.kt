/*
 * One count entry giving how many items exist for an itemType; both fields may be null.
 */
package com.dornerio.tbapp.models.vault.getSavedNotesCount

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SavedNotesModuleCountData(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("itemType")
    val itemType: String?
)
