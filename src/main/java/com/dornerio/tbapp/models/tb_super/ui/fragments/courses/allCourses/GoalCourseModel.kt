/*
 * Immutable course record whose id, name and goal id are required, while faculty, language, photo
 * and lesson count may be null.
 */
package com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses

data class GoalCourseModel(
    val courseId: String,
    val courseName: String,
    val facultyName: String?,
    val courseLanguage: String?,
    val photo: String?,
    val videoLessonCount: String?,
    val goalId: String
)
