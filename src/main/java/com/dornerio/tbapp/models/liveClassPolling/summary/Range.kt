/*
 * Gson-mapped pair of nullable start and end strings, either of which may be missing.
 */
package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Range(
    @SerializedName("end")
    val end: String?,
    @SerializedName("start")
    val start: String?
)
