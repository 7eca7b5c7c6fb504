/*
 * Holds a nullable list of Course entries under classes.
 */
package com.dornerio.tbapp.models.course.allCourses

import com.dornerio.tbapp.models.coursesCategory.Course

data class PopularCourse (
        val classes: ArrayList<Course>?
)
