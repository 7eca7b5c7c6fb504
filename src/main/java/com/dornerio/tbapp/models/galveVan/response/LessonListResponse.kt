/*
 * Wraps a nullable Lesson list read from the JSON key "lessons".
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep

@Keep
data class LessonListResponse(
    val lessons: ArrayList<Lesson>? = ArrayList()
)
