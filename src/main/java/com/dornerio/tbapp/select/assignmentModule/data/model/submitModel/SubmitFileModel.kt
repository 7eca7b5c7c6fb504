/*
 * Wraps one SubmitedData with a time, a success flag and a message, and every property defaults to
 * null.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model.submitModel

import androidx.annotation.Keep

@Keep
data class SubmitFileModel(
    val curTime: String? = null,
    val data: SubmitedData? = null,
    val success: Boolean? = null,
    val message: String? = null
)
