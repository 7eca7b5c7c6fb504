/*
 * Gson model that holds only one nullable id string.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class St(
    @SerializedName("id")
    var id: String?
)
