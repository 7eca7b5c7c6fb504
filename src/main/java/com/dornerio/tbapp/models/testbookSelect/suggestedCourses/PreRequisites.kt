package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * comments may be null as well as empty; both mean no entries.
 */
@Keep
data class PreRequisites(
    @c_2("comments")
    val comments: List<String>?,
    @c_2("text")
    val text: String?
)
