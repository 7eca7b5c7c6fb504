package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * isSaved has no c_2 key, so it is set locally and defaults to false.
 */
@Keep
data class Data(
    @c_2("lesson")
    var lesson: Lesson?,
    var isSaved: Boolean? = false

)
