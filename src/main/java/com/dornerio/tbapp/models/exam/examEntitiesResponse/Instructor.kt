/*
 * Data class of string id and name; equal when both fields match.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class Instructor(
    val id: String,
    val name: String
)
