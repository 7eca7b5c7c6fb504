/*
 * Wraps SearchVideoData with a success flag and a curTime string.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep

@Keep
data class SearchVideos(
        val success: Boolean,
        val data: SearchVideoData,
        val curTime: String
)
