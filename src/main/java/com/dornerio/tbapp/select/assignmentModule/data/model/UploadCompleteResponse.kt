/*
 * A completion result whose success flag is false unless it is set otherwise.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model

import androidx.annotation.Keep

@Keep
data class UploadCompleteResponse(
    val success: Boolean = false
)
