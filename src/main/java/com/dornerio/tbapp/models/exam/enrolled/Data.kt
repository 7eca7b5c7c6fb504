/*
 * Payload mapping the JSON courses array onto enrolledCourses.
 */
package com.dornerio.tbapp.models.exam.enrolled

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData

/**
 * enrolledCourses is nullable, so callers must handle null.
 */
@Keep
data class Data(
        @SerializedName("courses")
        val enrolledCourses: ArrayList<EnrolledClassData>?
)
