/*
 * Top-level reply: a server time string, a Data payload, a message text and a success flag.
 */
package com.dornerio.tbapp.models.exam.liveVideosReponse

import androidx.annotation.Keep

@Keep
data class LiveVideoResponse(
    val curTime: String,
    val data: Data,
    val message: String,
    val success: Boolean
)
