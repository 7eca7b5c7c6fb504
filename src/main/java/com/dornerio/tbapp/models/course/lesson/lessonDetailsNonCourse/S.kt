/*
 * Minimal Gson model that pairs an id with a title, both nullable strings.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class S(
    @SerializedName("id")
    var id: String?,
    @SerializedName("title")
    var title: String?
)
