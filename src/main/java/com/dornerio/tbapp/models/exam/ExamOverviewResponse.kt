/*
 * Exam overview reply; the JSON key data fills overViewData, next to time, message and success
 * flag.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExamOverviewResponse(
    val curTime: String,
    @SerializedName("data")
    val overViewData: OverviewData,
    val message: String,
    val success: Boolean
)
