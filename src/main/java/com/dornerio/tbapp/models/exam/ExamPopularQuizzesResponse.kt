/*
 * Mirrors a JSON reply holding a time string, a message, a success flag and a data object.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExamPopularQuizzesResponse(
    val curTime: String,
    @SerializedName("data")
    val examPopularQuizzesData: ExamPopularQuizzesData,
    val message: String,
    val success: Boolean
)
