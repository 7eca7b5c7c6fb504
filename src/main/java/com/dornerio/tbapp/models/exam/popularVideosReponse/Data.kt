/*
 * Wraps the list of videos, reusing the Video type from the live-videos response.
 */
package com.dornerio.tbapp.models.exam.popularVideosReponse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.exam.liveVideosReponse.Video

@Keep
data class Data(
        val videos: List<Video>
)
