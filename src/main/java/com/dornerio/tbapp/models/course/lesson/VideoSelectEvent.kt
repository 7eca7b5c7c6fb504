/*
 * Only courseId is required; the other fields default to false or an empty string.
 */
package com.dornerio.tbapp.models.course.lesson

data class VideoSelectEvent(
    val courseId: String,
    var isSkillCourse: Boolean = false,
    var isDalteVia: Boolean = false,
    var goalTitle: String = ""
)
