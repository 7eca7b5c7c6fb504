package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The server's reply to a profile, phone or email update.
 */
@Keep
data class UserProfileUpdateResponse(
    @SerializedName("curTime") val curTime: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("success") val success: Boolean,
)
