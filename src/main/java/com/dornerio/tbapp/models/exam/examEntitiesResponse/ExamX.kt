/*
 * Immutable data class holding a string id and a string name.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class ExamX(
    val id: String,
    val name: String
)
