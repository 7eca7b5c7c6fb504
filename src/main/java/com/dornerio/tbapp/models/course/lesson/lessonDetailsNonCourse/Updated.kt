/*
 * Gson model of an "on" string and a userId; missing keys leave them null.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Updated(
    @SerializedName("on")
    var on: String?,
    @SerializedName("userId")
    var userId: String?
)
