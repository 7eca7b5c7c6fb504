/*
 * Gson model of a client auth token and its expiry, both strings, bound to snake_case JSON keys.
 */
package com.dornerio.tbapp.models.payment.juspay

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JusPayAuth(
    @SerializedName("client_auth_token_expiry")
    val clientAuthTokenExpiry: String,
    @SerializedName("client_auth_token")
    val clientAuthToken: String
)
