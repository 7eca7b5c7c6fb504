/*
 * Exam details reply holding server time, data, message and success flag.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep

@Keep
data class ExamDetailsResponse(
    val curTime: String,
    val data: Data,
    val message: String,
    val success: Boolean
)
