/*
 * Gson model pairing the on string with the userId string; both are nullable.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Created(
    @SerializedName("on")
    var on: String?,
    @SerializedName("userId")
    var userId: String?
)
