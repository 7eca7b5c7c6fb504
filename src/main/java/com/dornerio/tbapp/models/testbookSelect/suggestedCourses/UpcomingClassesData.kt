package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.dornerio.tbapp.models.coursesCategory.Course
import com.google.gson.JsonObject as l_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property suggestedCourse reads the "classes" key; labels alone is declared non-nullable.
 */
@Keep
data class UpcomingClassesData(
    @c_2("classes")
    val suggestedCourse: List<Course>?,
    @c_2("labels")
    val labels: l_2
)
