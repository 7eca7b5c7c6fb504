/*
 * Holds two required, mutable strings, type and clickText, that have no defaults.
 */
package com.dornerio.tbapp.models.course.lesson

data class LessonAutoStartCancelledParams(
    var type: String,
    var clickText: String)
