/*
 * Models the all-courses page as loaded data, an empty state, or a load error.
 */
package app.courses.presentation

import goal.allcourses.model.GoalAllCoursesPageModel

sealed class AllCoursesState {
    data class Data(val allCoursesPageModel: GoalAllCoursesPageModel) : AllCoursesState()
    object Empty : AllCoursesState()
    data class Error(val error: Throwable) : AllCoursesState()
}
