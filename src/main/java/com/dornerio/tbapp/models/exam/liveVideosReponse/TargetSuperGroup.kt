/*
 * Super-group record with id, title and primary flag, shaped like TargetGroup.
 */
package com.dornerio.tbapp.models.exam.liveVideosReponse

import androidx.annotation.Keep

@Keep
data class TargetSuperGroup(
    val _id: String,
    val isPrimary: Boolean,
    val title: String
)
