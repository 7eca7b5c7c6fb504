/*
 * Holds a course title and short description with a nullable, mutable list of
 * CourseDetailPointerItem entries that starts empty.
 */
package com.dornerio.tbapp.models.course.aboutTheCourse

import androidx.annotation.Keep

import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem

@Keep
data class CourseDetails (
        var title: String,
        var shortDesc: String,
        val data: MutableList<CourseDetailPointerItem>? = mutableListOf()
)
