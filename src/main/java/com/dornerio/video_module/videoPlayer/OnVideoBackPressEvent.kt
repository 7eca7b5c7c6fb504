/*
 * Wraps one landscape flag that cannot be changed and defaults to false; isLandScape() reads it.
 */
package com.dornerio.video_module.videoPlayer

import androidx.annotation.Keep

@Keep
class OnVideoBackPressEvent constructor(
    private val isLandScape: Boolean = false
) {
    fun isLandScape() = isLandScape
}
