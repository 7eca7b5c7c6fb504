/*
 * Gson model shaped like SubjectWiseSyllabus: a text plus its comment strings, both nullable.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WhyTakeThisCourse(
    @SerializedName("comments")
    val comments: List<String>?,
    @SerializedName("text")
    val text: String?
)
