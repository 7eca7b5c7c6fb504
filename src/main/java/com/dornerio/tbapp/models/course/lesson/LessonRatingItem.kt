/*
 * Groups nullable lesson and course identifiers with a lesson name; equality compares all three.
 */
package com.dornerio.tbapp.models.course.lesson

data class LessonRatingItem constructor(
    val lessonId: String?,
    val courseId: String?,
    val lessonName: String?
)
