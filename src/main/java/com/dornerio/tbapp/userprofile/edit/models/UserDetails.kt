/*
 * Gson model for a user details reply: a success flag, the server time, and the "data" payload
 * held in userDetailsData.
 */
package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserDetails(
    @SerializedName("curTime") var curTime: String,
    @SerializedName("data") var userDetailsData: UserDetailsData,
    @SerializedName("success") var success: Boolean,
)
