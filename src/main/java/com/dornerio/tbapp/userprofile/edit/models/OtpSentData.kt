/*
 * Gson model for the reply to a send-OTP request: a success flag, a message and the server's time
 * as a string.
 */
package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OtpSentData(
    @SerializedName("curTime") val curTime: String,
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Boolean,
)
