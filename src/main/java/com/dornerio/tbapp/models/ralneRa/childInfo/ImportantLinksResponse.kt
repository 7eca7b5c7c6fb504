/*
 * Gson-mapped response envelope that pairs a server time string and a success flag with an
 * ImportantLinksData payload.
 */
package com.dornerio.tbapp.models.ralneRa.childInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImportantLinksResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val data: ImportantLinksData,
    @SerializedName("success")
    val success: Boolean
)
