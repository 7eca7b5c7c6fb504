/*
 * Immutable screen state: optional course list, loading flag defaulting to false.
 */
package app.course.state

import app.faculty.pitch.CourseModel

data class CoursesListUiState(val coursesList: List<CourseModel>? = null, val showLoading: Boolean = false)
