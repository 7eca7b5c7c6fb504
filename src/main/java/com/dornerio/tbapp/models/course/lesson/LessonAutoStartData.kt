/*
 * Groups an id, an Int position and three boolean flags, all required and immutable.
 */
package com.dornerio.tbapp.models.course.lesson

data class LessonAutoStartData(
    val id: String,
    val isResume: Boolean,
    val pos: Int,
    val shouldWaitForAnalysisCompletion: Boolean,
    val isLast: Boolean
)
