package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The "data" key fills userDetailsData, and it is non-null, so replies without it cannot be read.
 */
@Keep
data class UserDetails(
    @c_2("curTime") var curTime: String,
    @c_2("data") var userDetailsData: UserDetailsData,
    @c_2("success") var success: Boolean,
)
