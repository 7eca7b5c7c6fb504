/*
 * Holds the all-courses screen state: a loading flag and per-tag courses.
 */
package obredex.allcourses

import app.faculty.pitch.CourseModel

data class AllSuperCoursesUiState(
    val isLoading: Boolean = true,
    val coursesMap: Map<String, List<CourseModel>>? = null
)
