/*
 * Gson-mapped event record with display flags and string fields; the dates list is the only
 * nullable member.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Event(
    @SerializedName("dates")
    val dates: List<Date>?,
    @SerializedName("isRange")
    val isRange: Boolean,
    @SerializedName("isTentative")
    val isTentative: Boolean,
    @SerializedName("on")
    val on: String,
    @SerializedName("showOnWeb")
    val showOnWeb: Boolean,
    @SerializedName("titles")
    val titles: String,
    @SerializedName("value")
    val value: String
)
