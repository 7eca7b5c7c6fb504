/*
 * Gson model for the reply to a confirm-OTP request: a success flag, a message and the server's
 * time as a string.
 */
package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmOtpSuccessData(
    @SerializedName("curTime") val curTime: String,
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Boolean,
)
