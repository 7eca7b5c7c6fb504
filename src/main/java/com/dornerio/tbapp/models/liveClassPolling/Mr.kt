/*
 * Gson maps the "mr" JSON object here; every field may be null, and options, typed Any?, can hold
 * any JSON shape.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Mr(
    @SerializedName("comp")
    val comp:String?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("options")
    val options: Any?,
    @SerializedName("value")
    val value: String?
)
