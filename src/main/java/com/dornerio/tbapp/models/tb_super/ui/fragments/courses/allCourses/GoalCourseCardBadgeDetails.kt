/*
 * Immutable value holding ribbon text, a live-batch flag defaulting to false, and a nullable color
 * string.
 */
package com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses

data class GoalCourseCardBadgeDetails(
    val ribbonText: String,
    val isLiveBatch: Boolean = false,
    val bgColor: String?
)
