/*
 * Same fields as Target, declared as a separate type with its own equality.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class TargetX(
    val _id: String,
    val isPrimary: Boolean,
    val title: String
)
