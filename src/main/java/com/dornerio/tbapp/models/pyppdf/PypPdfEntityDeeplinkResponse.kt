package com.dornerio.tbapp.models.pyppdf

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves field names; SerializedName names the JSON key for each property.
 */
@Keep
data class PypPdfEntityDeeplinkResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: PypPdfEntityDeeplink,

    @SerializedName("curTime")
    val curTime: String
)
