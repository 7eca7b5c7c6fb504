/*
 * Wraps a single immutable type string in a data class.
 */
package com.dornerio.tbapp.models.course.lesson

data class LessonEntityStartFromOrderSkipped(
    val type: String
)
