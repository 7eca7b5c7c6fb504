package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from shrinking so the class and its field names stay as declared; each field is tagged with
 * c_2 and its own name.
 */
@Keep
data class CourseX(
    @c_2("id")
    val id: String?,
    @c_2("name")
    val name: String?
)
