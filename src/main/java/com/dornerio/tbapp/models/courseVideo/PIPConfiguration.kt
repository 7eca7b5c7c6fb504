package com.dornerio.tbapp.models.courseVideo

import androidx.annotation.Keep

/**
 * Picture-in-picture settings from remote config: whether the video screen may go to PIP, and the
 * MIUI version above which it is supported.
 */
@Keep
data class PIPConfiguration(
    val enable: Boolean = true,
    val supportMIUIVersionAbove: Int = 0
)
