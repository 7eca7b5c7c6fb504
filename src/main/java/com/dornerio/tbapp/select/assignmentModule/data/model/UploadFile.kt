/*
 * Wraps an AssignmentData together with curTime, a success flag and a message, each nullable and
 * null by default.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model

import androidx.annotation.Keep

@Keep
data class UploadFile(
    val curTime: String? = null,
    val data: AssignmentData? = null,
    val success: Boolean? = null,
    val message: String? = null
)
