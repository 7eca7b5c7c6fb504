/*
 * Wraps a single module id in a data class.
 */
package com.dornerio.tbapp.models.course.lesson

data class LessonStartNextActivityParams(
    val moduleId: String
)
