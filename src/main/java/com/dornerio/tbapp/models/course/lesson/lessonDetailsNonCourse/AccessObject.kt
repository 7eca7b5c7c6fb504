/*
 * Gson wrapper that nests an Access under the JSON key access.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessObject(
    @SerializedName("access")
    var access: Access?
)
