package com.dornerio.tbapp.models.exam.examUnAttemptedCoursesResponse

import androidx.annotation.Keep

import com.dornerio.tbapp.models.coursesCategory.Course

import com.google.gson.JsonObject as l_2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops shrinking from renaming fields whose names c_2 maps; courses may be null.
 */
@Keep
data class Data(
    @c_2("courses")
    val courses: ArrayList<Course>?,
    @c_2("labels")
    val labels: l_2
)
