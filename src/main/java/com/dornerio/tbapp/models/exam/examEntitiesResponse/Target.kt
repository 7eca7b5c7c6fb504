/*
 * Holds a target's _id, title and a flag marking it as primary.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class Target(
    val _id: String,
    val isPrimary: Boolean,
    val title: String
)
