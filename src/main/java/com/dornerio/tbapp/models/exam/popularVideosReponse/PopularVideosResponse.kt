/*
 * Top-level response holding the server time as a string, the video data, a message and a success
 * flag.
 */
package com.dornerio.tbapp.models.exam.popularVideosReponse

import androidx.annotation.Keep

@Keep
data class PopularVideosResponse(
        val curTime: String,
        val data: Data,
        val message: String,
        val success: Boolean
)
