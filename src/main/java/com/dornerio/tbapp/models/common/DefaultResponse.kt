/*
 * Response envelope bound to JSON through Gson: SerializedName maps each key explicitly, and all
 * four fields are nullable, so callers must null-check success and data.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep

data class DefaultResponse(

        @SerializedName("curTime")
        val curTime: String?,

        @SerializedName("data")
        val data: DefaultResponseData?,

        @SerializedName("message")
        val message: String?,

        @SerializedName("success")
        val success: Boolean?
)
