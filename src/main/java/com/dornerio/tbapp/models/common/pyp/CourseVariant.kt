/*
 * Gson model holding three nullable course counts; @Keep stops code shrinking from removing or
 * renaming it, so reflection still finds it.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CourseVariant(
        @SerializedName("freeCourses")
        var freeCourses: Int?,
        @SerializedName("fullCourses")
        var fullCourses: Int?,
        @SerializedName("subjectCourses")
        var subjectCourses: Int?
)
