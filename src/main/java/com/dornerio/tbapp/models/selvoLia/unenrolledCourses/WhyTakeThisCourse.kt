package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Why to take a course: a heading text and its points.
 */
@Keep
data class WhyTakeThisCourse(
    @c_2("text") val text: String?,
    @c_2("comments") val comments: List<String>?
)
