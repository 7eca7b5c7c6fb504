package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * How and when a course runs: its type and its dates.
 */
@Keep
data class ClassType(
    @c_2("type") val type: String?,
    @c_2("classFrom") val classFrom: String?,
    @c_2("classTill") val classTill: String?,
    @c_2("lastEnrollmentDate") val lastEnrollmentDate: String?
)
