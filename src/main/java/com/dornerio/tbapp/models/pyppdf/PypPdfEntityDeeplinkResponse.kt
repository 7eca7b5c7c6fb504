package com.dornerio.tbapp.models.pyppdf

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep preserves field names; c_2 names the JSON key for each property.
 */
@Keep
data class PypPdfEntityDeeplinkResponse(
    @c_2("success")
    val success: Boolean,
    @c_2("data")
    val data: PypPdfEntityDeeplink,

    @c_2("curTime")
    val curTime: String
)
