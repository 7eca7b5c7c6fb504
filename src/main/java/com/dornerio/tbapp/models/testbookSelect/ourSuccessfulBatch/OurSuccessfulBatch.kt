package com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A course's previous batch, in the app's response envelope.
 */
@Keep
data class OurSuccessfulBatch(
    @c_2("success")
    val success: Boolean?,
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: OurSuccessfulBatchResponse?
)
