/*
 * Pairs a count with its totalCount, both plain integers with no checks.
 */
package com.dornerio.tbapp.models.course.allCourses

data class ClassProgress(
        val count: Int,
        val totalCount: Int
)
