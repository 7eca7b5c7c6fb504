package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The server's reply to a profile, phone or email update.
 */
@Keep
data class UserProfileUpdateResponse(
    @c_2("curTime") val curTime: String?,
    @c_2("message") val message: String?,
    @c_2("success") val success: Boolean,
)
