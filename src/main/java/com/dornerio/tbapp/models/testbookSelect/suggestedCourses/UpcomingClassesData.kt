package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.dornerio.tbapp.models.coursesCategory.Course
import xj.l_2
import yj.c_2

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
