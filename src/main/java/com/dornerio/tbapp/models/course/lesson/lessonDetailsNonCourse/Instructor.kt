package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields are non-null, so every instructor entry needs id, name and image.
 */
@Keep
data class Instructor(
    @c_2("id")
    var id: String,
    @c_2("name")
    var name: String,
    @c_2("image")
    var image: String
)
