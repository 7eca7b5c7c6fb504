/*
 * Immutable data class pairing string id and title, with generated equality.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class CourseX(
    val id: String,
    val title: String
)
