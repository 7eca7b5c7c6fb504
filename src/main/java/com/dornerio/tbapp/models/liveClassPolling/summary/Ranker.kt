/*
 * Gson-mapped ranking entry: six properties are read from JSON keys, and four mutable properties
 * carry defaults that callers can change afterwards.
 */
package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.dornerio.tbapp.resource_module.R
import com.google.gson.annotations.SerializedName

/**
 * badgeColor holds a color resource id that defaults to R.color.yellow_ffd13c, rank starts at 1,
 * and both flags start false.
 */
@Keep
data class Ranker(
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sid")
    val sid: String?,
    @SerializedName("at")
    val at: String,
    @SerializedName("tt")
    val tt: String?,
    @SerializedName("cc")
    val cc: Int?,
    var badgeColor: Int = R.color.yellow_ffd13c,
    var rank: Int = 1,
    var showBigImageForRanker: Boolean = false,
    var woahIaminTopRanker: Boolean = false
)
