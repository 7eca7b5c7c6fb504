/*
 * Pairs a course name with its id, and both default to empty strings.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CoursesItem(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: String = ""
)
