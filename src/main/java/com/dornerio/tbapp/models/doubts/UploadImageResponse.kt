/*
 * Reply to an image upload; every field is required and non-null.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep

@Keep
data class UploadImageResponse(
    var success: Boolean,
    var data: String,
    var message: String,
    var curTime: String
)
