package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both values are kept as raw strings; nothing here parses them.
 */
@Keep
data class Created(
    @c_2("on")
    var on: String?,
    @c_2("userId")
    var userId: String?
)
