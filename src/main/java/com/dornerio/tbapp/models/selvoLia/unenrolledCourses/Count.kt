package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * How many items of each kind a course module holds.
 */
@Keep
data class Count(
    @c_2("Live Class") val liveClass: Int?,
    @c_2("Video") val video: Int?,
    @c_2("Notes") val notes: Int?,
    @c_2("Test") val test: Int?,
    @c_2("Quiz") val quiz: Int?
)
