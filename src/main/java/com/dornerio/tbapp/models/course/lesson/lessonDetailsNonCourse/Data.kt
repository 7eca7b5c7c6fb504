package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isSaved has no SerializedName key, so it is set locally and defaults to false.
 */
@Keep
data class Data(
    @SerializedName("lesson")
    var lesson: Lesson?,
    var isSaved: Boolean? = false

)
