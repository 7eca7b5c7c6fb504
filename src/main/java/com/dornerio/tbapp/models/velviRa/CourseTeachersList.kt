/*
 * Holds the list of Instructor entries for a course, kept from shrinking.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.Instructor

@Keep
data class CourseTeachersList(
    val instructor: List<Instructor>)
