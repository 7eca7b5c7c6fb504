/*
 * Wraps enrolled classes with status fields; data may be null.
 */
package com.dornerio.tbapp.models.course.allCourses

data class EnrolledCoursesResponse (
        val success: String,
        val data: ArrayList<EnrolledClassData>?,
        val message: String,
        val curTime: String
)
