/*
 * Immutable group record with id, title and primary flag.
 */
package com.dornerio.tbapp.models.exam.liveVideosReponse

import androidx.annotation.Keep

@Keep
data class TargetGroup(
    val _id: String,
    val isPrimary: Boolean,
    val title: String
)
