package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * How and when a course runs: its type and its dates.
 */
@Keep
data class ClassType(
    @SerializedName("type") val type: String?,
    @SerializedName("classFrom") val classFrom: String?,
    @SerializedName("classTill") val classTill: String?,
    @SerializedName("lastEnrollmentDate") val lastEnrollmentDate: String?
)
