package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Access(
    @c_2("isFree")
    var isFree: Boolean?
)
