/*
 * Wraps a nullable ArrayList of LessonSummary; a null list differs from an empty one.
 */
package com.dornerio.tbapp.models.course.lesson

import androidx.annotation.Keep

@Keep
data class Data(
    val lessonSummary: ArrayList<LessonSummary>?
)
