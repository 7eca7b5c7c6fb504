/*
 * Same id and name string shape as Instructor, kept as separate type.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class LearningType(
    val id: String,
    val name: String
)
