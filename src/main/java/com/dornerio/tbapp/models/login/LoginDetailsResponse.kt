/*
 * Wraps a login reply; Gson puts its data key into loginDetails, which may be null.
 */
package com.dornerio.tbapp.models.login

import com.google.gson.annotations.SerializedName

data class LoginDetailsResponse(
    val curTime: String,
    val success: Boolean,
    @SerializedName("data")
    val loginDetails: LoginDetails?,
    val message: String
)
