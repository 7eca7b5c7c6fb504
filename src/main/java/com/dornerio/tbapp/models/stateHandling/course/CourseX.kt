/*
 * Holds a course reference's id and name as Gson reads them, and a missing key leaves its property
 * null.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CourseX(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
