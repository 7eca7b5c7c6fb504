/*
 * Generic envelope that Gson fills from JSON: a success flag, an optional payload of type T and a
 * server time string.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseResponse<T>(
    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("data")
    val data: T? = null,

    @SerializedName("curTime")
    val curTime: String = ""
)
