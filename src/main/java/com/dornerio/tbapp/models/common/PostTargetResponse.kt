/*
 * Immutable curTime, message and success fields, kept from shrinking by @Keep.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

@Keep
data class PostTargetResponse(
    val curTime: String,
    val message: String,
    val success: Boolean
)
