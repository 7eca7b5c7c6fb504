package com.dornerio.tbapp.models.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body that saves (or, with saveRequest false, unsaves) a lesson for the student, with the parent
 * it was opened from.
 */
@Keep
data class SaveEntityRequest(
    @SerializedName("lessonId")
    var lid: String? = null,
    @SerializedName("pid")
    var pid: String? = null,
    @SerializedName("pType")
    var pType: String? = null,
    @SerializedName("saveRequest")
    var saveRequest: Boolean = true
)
