package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keeps two nullable ratings, actual and value, as separate doubles.
 */
@Keep
data class Rating(
    @c_2("actual") val actual: Double?,
    @c_2("value") val value: Double?
)
