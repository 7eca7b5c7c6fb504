/*
 * Reply with time, message and success flag; unlike DefaultResponse, all three are non-null.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

@Keep

data class DeleteTargetResponse(
    val curTime: String,
    val message: String,
    val success: Boolean
)
