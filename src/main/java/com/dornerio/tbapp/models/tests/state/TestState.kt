/*
 * Wraps a test state response: a success flag, a message, a current time string and the nested
 * Data payload, all nullable.
 */
package com.dornerio.tbapp.models.tests.state

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestState(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
