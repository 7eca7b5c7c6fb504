package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both id and name are nullable, so neither can be relied on.
 */
@Keep
data class SpecificExam(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?
)
