package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps Access; either level may be null when the key is absent.
 */
@Keep
data class AccessObject(
    @c_2("access")
    var access: Access?
)
