package com.dornerio.tbapp.models.courses.courseSubjects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The subject tags that courses are grouped under, with the server's time of the reply. */
@Keep
data class GetSubjectTagsResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("curTime") val curTime: String = "",
    @SerializedName("data") val data: List<SubjectTag>? = null
)
