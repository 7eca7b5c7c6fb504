package com.dornerio.tbapp.models.exam.examUnAttemptedCoursesResponse

import androidx.annotation.Keep

import com.dornerio.tbapp.models.coursesCategory.Course

import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields whose names SerializedName maps; courses may be null.
 */
@Keep
data class Data(
    @SerializedName("courses")
    val courses: ArrayList<Course>?,
    @SerializedName("labels")
    val labels: JsonObject
)
