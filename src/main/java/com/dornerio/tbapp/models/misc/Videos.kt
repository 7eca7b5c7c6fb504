/*
 * Carries a success flag, VideoData and a time string; @Keep retains it during code shrinking.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep

@Keep
data class Videos(val success: Boolean, val data: VideoData, val curTime: String)
