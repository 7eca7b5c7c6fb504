/*
 * Pairs a type string with a classFrom string, both immutable.
 */
package com.dornerio.tbapp.models.course.allCourses

data class ClassType(
        val type: String,
        val classFrom: String
)
