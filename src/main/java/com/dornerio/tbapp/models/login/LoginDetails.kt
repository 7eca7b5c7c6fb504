/*
 * Describes a logged-in user as read by Gson.
 */
package com.dornerio.tbapp.models.login

import com.google.gson.annotations.SerializedName

data class LoginDetails(
    @SerializedName("_id")
    val id: String,
    val name: String,
    val loginType: String,
    val emailOrNumber: String,
    val isSignUp: Boolean,
    val requestNameAndEmail: Boolean
) {

    companion object {
        const val OTP_LOGIN = "otp"
        const val PASSWORD_LOGIN = "password"
    }
}
