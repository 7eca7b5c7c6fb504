/*
 * Carries one mutable flag telling whether the player is full screen.
 */
package com.dornerio.video_module.videoPlayer

import androidx.annotation.Keep

@Keep
data class EventScreenSizeChange(
    var isFullScreen: Boolean = false
)
