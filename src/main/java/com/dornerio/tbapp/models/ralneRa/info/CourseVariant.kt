/*
 * Gson-mapped set of three integer counts, one each for the freeCourses, fullCourses and
 * subjectCourses keys.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CourseVariant(
    @SerializedName("freeCourses")
    val freeCourses: Int,
    @SerializedName("fullCourses")
    val fullCourses: Int,
    @SerializedName("subjectCourses")
    val subjectCourses: Int
)
