/*
 * Envelope of a tag search response, like DoubtTagResponse but with "data" read as Data holding a
 * tag list.
 */
package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoubtTagSearchResponse(
    @SerializedName("curTime")
    val curTime: String? = "",
    @SerializedName("data")
    val data: Data?,
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("message")
    val message: String? = ""
)
