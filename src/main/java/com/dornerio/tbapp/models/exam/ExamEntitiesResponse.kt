/*
 * Exam entities reply; the JSON key data fills examEntitiesData, next to time, message and success
 * flag.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExamEntitiesResponse(
    val curTime: String,
    @SerializedName("data")
    val examEntitiesData: ExamEntitiesData,
    val message: String,
    val success: Boolean
)
