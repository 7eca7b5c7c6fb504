package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Why to take a course: a heading text and its points.
 */
@Keep
data class WhyTakeThisCourse(
    @SerializedName("text") val text: String?,
    @SerializedName("comments") val comments: List<String>?
)
