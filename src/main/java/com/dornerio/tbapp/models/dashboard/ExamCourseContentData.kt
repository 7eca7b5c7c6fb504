/*
 * Holds an optional list of targets; null and an empty list are distinct states.
 */
package com.dornerio.tbapp.models.dashboard

import androidx.annotation.Keep

@Keep
data class ExamCourseContentData(
    val targets: List<TargetExamCourseContent>?
)
