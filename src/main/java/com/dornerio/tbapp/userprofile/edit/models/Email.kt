/*
 * Gson model wrapping an email status code, which is null when the key is absent.
 */
package com.dornerio.tbapp.userprofile.edit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Email(
    @SerializedName("status") var status: Int?,
)
