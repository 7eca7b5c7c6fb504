/*
 * Holds a success flag, a message and a time string, plus RequestCallbackData that may be null.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class RequestCallbackStatusResponse(
    val curTime: String,
    val data: RequestCallbackData?,
    val message: String,
    val success: Boolean
)
