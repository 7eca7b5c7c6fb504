package com.dornerio.tbapp.models.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body that saves or unsaves a video of a lesson for the student, with the parent it belongs to.
 */
@Keep
data class SaveVideoEntityRequest(
    @SerializedName("videoId")
    var videoId: String = "",
    @SerializedName("lessonId")
    var lid: String? = null,
    @SerializedName("pid")
    var pid: String? = null,
    @SerializedName("pType")
    var pType: String? = null
)
