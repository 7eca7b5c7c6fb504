/*
 * Wraps a single Course under classes, unlike PopularCourse's list.
 */
package com.dornerio.tbapp.models.course.allCourses

import com.dornerio.tbapp.models.coursesCategory.Course

data class ScholarshipPopularCourse(
    val classes: Course
)
