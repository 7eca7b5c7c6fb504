/*
 * Gson model of an outlier-check response: server time, success flag and a DataX payload, each
 * nullable.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OutlierResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: DataX?,
    @SerializedName("success")
    val success: Boolean?
)
