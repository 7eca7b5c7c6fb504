package com.dornerio.tbapp.models.vault.getSavedNotesCount

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields nullable; a count entry may lack either value.
 */
@Keep
data class SavedNotesModuleCountData(
    @c_2("count")
    val count: Int?,
    @c_2("itemType")
    val itemType: String?
)
