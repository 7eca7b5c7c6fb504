/*
 * Maps a JSON reply holding curTime, success, message and the nested Data.
 */
package com.dornerio.tbapp.models.reportDoubt

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportDoubtResponse(
        @SerializedName("curTime")
        val curTime: String = "",
        @SerializedName("data")
        val data: Data,
        @SerializedName("success")
        val success: Boolean = false,
        @SerializedName("message")
        val message: String = ""
)
