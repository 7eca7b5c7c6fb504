package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so the class and its field names stay as declared; each field is tagged with
 * SerializedName and its own name.
 */
@Keep
data class CourseX(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
