/*
 * Data class wrapping one string id; equality and hashing use it alone.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class CourseXX(
    val id: String
)
