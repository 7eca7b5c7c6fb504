package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Non-null fields, so a reply missing curTime, message or success cannot yield a complete
 * instance.
 */
@Keep
data class ConfirmOtpSuccessData(
    @c_2("curTime") val curTime: String,
    @c_2("message") val message: String,
    @c_2("success") val success: Boolean,
)
