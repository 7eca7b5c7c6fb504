/*
 * Envelope pairing a success flag, message and curTime with the category Data.
 */
package com.dornerio.tbapp.models.exam.videoCategoryResponse

import androidx.annotation.Keep

@Keep
data class VideoCategoryResponse(
    val curTime: String,
    val data: Data,
    val message: String,
    val success: Boolean
)
