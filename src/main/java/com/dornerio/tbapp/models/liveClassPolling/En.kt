/*
 * Maps a JSON object with a typed options list and a range read from the capitalised Range key.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only options is a var, so it can be replaced after decoding.
 */
@Keep
data class En(

    @SerializedName("comp")
    val comp: String?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("Range")
    val range: RangeModel?,
    @SerializedName("options")
    var options: List<Option>?,
    @SerializedName("value")
    val value: String?
)
