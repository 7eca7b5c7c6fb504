package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.dornerio.tbapp.resource_module.R
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Ranker(
    @c_2("image")
    val image: String?,
    @c_2("name")
    val name: String?,
    @c_2("sid")
    val sid: String?,
    @c_2("at")
    val at: String,
    @c_2("tt")
    val tt: String?,
    @c_2("cc")
    val cc: Int?,
    var badgeColor: Int = R.color.yellow_ffd13c,
    var rank: Int = 1,
    var showBigImageForRanker: Boolean = false,
    var woahIaminTopRanker: Boolean = false
)
