/*
 * Holds a response of time, data, message and success flag; none may be null.
 */
package com.dornerio.tbapp.models.blockedDetails

import androidx.annotation.Keep

@Keep
data class PostUserBlockedResponse (
    val curTime: String,
    val data: MarkupDataWithMessage,
    val message: String,
    val success: Boolean
)
