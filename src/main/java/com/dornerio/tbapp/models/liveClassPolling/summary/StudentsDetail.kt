package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so any key missing from the input stays null rather than failing.
 */
@Keep
data class StudentsDetail(
    @c_2("_id")
    val id: String? = null,
    @c_2("mo")
    var mo: String? = null,
    @c_2("mamo")
    var mamo: List<String>? = null,
    @c_2("tt")
    val tt: String? = null,
    @c_2("rank")
    val rank: Int? = null
)
