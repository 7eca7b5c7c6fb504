/*
 * Data class with string id and year; year is text, not number.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class Exam(
    val id: String,
    val year: String
)
