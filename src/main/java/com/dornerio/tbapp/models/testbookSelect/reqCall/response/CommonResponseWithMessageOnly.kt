/*
 * Holds a reply with time text, message and success flag, read from curTime, message and success.
 */
package com.dornerio.tbapp.models.testbookSelect.reqCall.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep lets Gson still find the fields after shrinking.
 */
@Keep
data class CommonResponseWithMessageOnly(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
