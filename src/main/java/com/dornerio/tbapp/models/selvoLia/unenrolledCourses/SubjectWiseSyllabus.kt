/*
 * Has the same shape as PreRequisites: a text string plus a list of comment strings.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubjectWiseSyllabus(
    @SerializedName("comments") val comments: List<String>?,
    @SerializedName("text") val text: String?
)
