/*
 * Server reply holding a success flag, uploaded image data, message and time string.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep

@Keep
data class DoubtImageResponse(
    var success: Boolean,
    var data: UploadedImageData,
    var message: String,
    var curTime: String
)
