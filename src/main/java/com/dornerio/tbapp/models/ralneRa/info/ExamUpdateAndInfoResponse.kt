/*
 * Gson fills this reply by JSON key: a success flag, a server time string and nested data.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExamUpdateAndInfoResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val data: ExamUpdateAndInfoData,
    @SerializedName("success")
    val success: Boolean
)
