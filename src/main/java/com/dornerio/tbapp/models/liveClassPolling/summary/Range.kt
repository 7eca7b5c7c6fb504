package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Range(
    @c_2("end")
    val end: String?,
    @c_2("start")
    val start: String?
)
