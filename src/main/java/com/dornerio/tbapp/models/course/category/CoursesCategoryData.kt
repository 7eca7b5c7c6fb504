/*
 * Splits a category's classes into unenrolled and enrolled lists, either of which may be null.
 */
package com.dornerio.tbapp.models.course.category

import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData

import java.util.ArrayList

data class CoursesCategoryData(
    val unenrolled: ArrayList<UnEnrolledClassData>?,
    val enrolled: ArrayList<EnrolledClassData>?
)
