/*
 * Response payload: the "classes" array fills suggestedCourse with Course items, while "labels"
 * stays an untyped Gson JsonObject.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.dornerio.tbapp.models.coursesCategory.Course
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class UpcomingClassesData(
    @SerializedName("classes")
    val suggestedCourse: List<Course>?,
    @SerializedName("labels")
    val labels: JsonObject
)
