/*
 * Pairs a success flag and a time string with a Data payload from this package.
 */
package com.dornerio.tbapp.models.session

import androidx.annotation.Keep

@Keep
data class SessionResponse(
    val success: Boolean,
    val data: Data,
    val curTime: String
)
