/*
 * Holds a start and end pair read from JSON, both kept as strings.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RangeModel(
    @SerializedName("end"   ) val end   : String,
    @SerializedName("start" ) val start : String
)
