package com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A course's previous batch, in the app's response envelope.
 */
@Keep
data class OurSuccessfulBatch(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: OurSuccessfulBatchResponse?
)
