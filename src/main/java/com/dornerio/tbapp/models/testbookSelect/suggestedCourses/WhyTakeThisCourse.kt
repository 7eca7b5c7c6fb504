package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as SubjectWiseSyllabus: optional text plus an optional comments list.
 */
@Keep
data class WhyTakeThisCourse(
    @c_2("comments")
    val comments: List<String>?,
    @c_2("text")
    val text: String?
)
