package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import yj.c_2

@Keep
data class Access(
    @c_2("isFree")
    var isFree: Boolean?
)
