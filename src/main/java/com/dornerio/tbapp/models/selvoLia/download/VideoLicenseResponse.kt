/*
 * Response envelope that wraps one VideoLicense with a success flag, a message and a curTime
 * string.
 */
package com.dornerio.tbapp.models.selvoLia.download

import androidx.annotation.Keep

@Keep
data class VideoLicenseResponse(
        val success: Boolean,
        val data: VideoLicense,
        val message: String,
        val curTime: String)
