/*
 * Gson envelope that pairs CytaNoSummaryData with curTime, message and success; @Keep protects it
 * from shrinking so Gson can still read it.
 */
package com.dornerio.tbapp.models.course.cytaNoSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CytaNoSummaryResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val data: CytaNoSummaryData,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
