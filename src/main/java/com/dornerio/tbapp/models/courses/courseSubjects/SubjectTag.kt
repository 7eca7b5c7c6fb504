package com.dornerio.tbapp.models.courses.courseSubjects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A subject that courses are tagged with, and how many courses carry it. */
@Keep
data class SubjectTag(
    @SerializedName("subjectId") val subjectId: String = "",
    @SerializedName("subjectName") val subjectName: String = "",
    @SerializedName("count") val count: Int = 0
)
