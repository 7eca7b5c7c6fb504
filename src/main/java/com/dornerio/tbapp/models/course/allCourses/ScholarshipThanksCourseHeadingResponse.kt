/*
 * Holds one string s1, defaulting to empty when constructed.
 */
package com.dornerio.tbapp.models.course.allCourses

data class ScholarshipThanksCourseHeadingResponse (
    val s1:String = ""
)
