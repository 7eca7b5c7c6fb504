package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as PreRequisites: text with an optional comment list.
 */
@Keep
data class SubjectWiseSyllabus(
    @c_2("comments") val comments: List<String>?,
    @c_2("text") val text: String?
)
