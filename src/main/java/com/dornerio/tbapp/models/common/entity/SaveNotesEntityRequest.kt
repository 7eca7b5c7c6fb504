package com.dornerio.tbapp.models.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body that saves or unsaves a note for the student, with the parent it belongs to.
 */
@Keep
data class SaveNotesEntityRequest(
    @SerializedName("noteId")
    var noteId: String = "",
    @SerializedName("pid")
    var pid: String? = null,
    @SerializedName("pType")
    var pType: String? = null
)
